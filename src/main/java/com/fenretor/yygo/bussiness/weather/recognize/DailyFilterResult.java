/*
 * Carries a day-by-day weather forecast as twelve typed item lists plus the update time, and moves
 * it between Android components as a Parcelable. A parser fills it through the setters, readers
 * take lists through the getters, and the Parcel constructor mirrors writeToParcel field for
 * field. Inherited fields other than updateTime are never written to the parcel, so a copy rebuilt
 * from a Parcel has them null.
 */
package com.fenretor.yygo.bussiness.weather.recognize;

import android.os.Parcel;
import android.os.Parcelable;

import com.fenretor.yygo.bussiness.weather.AQIItem;
import com.fenretor.yygo.bussiness.weather.AstroItem;
import com.fenretor.yygo.bussiness.weather.CloudrateItem;
import com.fenretor.yygo.bussiness.weather.ColdRiskItem;
import com.fenretor.yygo.bussiness.weather.DressingItem;
import com.fenretor.yygo.bussiness.weather.HumiItem;
import com.fenretor.yygo.bussiness.weather.PMItem;
import com.fenretor.yygo.bussiness.weather.PrecipitaItem;
import com.fenretor.yygo.bussiness.weather.SkyItem;
import com.fenretor.yygo.bussiness.weather.TempItem;
import com.fenretor.yygo.bussiness.weather.UltravioletItem;
import com.fenretor.yygo.bussiness.weather.WindItem;

import java.util.ArrayList;
import java.util.List;

public class DailyFilterResult extends BaseFilterResult  implements Parcelable {
    private List<AstroItem> astroItems;

    private List<SkyItem> skyItems;

    private List<PrecipitaItem> precipitaItems;

    private List<TempItem> tempItems;

    private List<WindItem> windItems;

    private List<HumiItem> humiItems;

    private List<CloudrateItem> cloudrateItems;

    private List<AQIItem> aqiItems;

    private List<PMItem> pmItems;

    private List<DressingItem> dressingItems;

    private List<ColdRiskItem> coldRiskItems;

    private List<UltravioletItem> ultravioletItems;

    /**
     * Every list starts empty, so getters return a usable list until a setter replaces it;
     * updateTime starts as an empty string while the other inherited fields stay null.
     */
    public DailyFilterResult() {
        updateTime = "";

        astroItems = new ArrayList<AstroItem>();
        skyItems = new ArrayList<SkyItem>();
        precipitaItems = new ArrayList<PrecipitaItem>();
        tempItems = new ArrayList<TempItem>();
        windItems = new ArrayList<WindItem>();
        humiItems = new ArrayList<HumiItem>();
        cloudrateItems = new ArrayList<CloudrateItem>();
        aqiItems = new ArrayList<AQIItem>();
        pmItems = new ArrayList<PMItem>();
        dressingItems = new ArrayList<DressingItem>();
        coldRiskItems = new ArrayList<ColdRiskItem>();
        ultravioletItems = new ArrayList<UltravioletItem>();
    }
    
    /**
     * Reads updateTime and then the twelve lists in exactly the order writeToParcel wrote them;
     * adding, removing or reordering a field means changing both methods together, or every later
     * list is read from the wrong position.
     */
    public DailyFilterResult(Parcel in)
    {
    	updateTime = in.readString();
    	
    	astroItems = new ArrayList<AstroItem>() ;
    	// The app's class loader rebuilds the list elements, which are the app's own item classes.
    	// Element types must be ones Parcel.writeList accepts.
    	in.readList(astroItems, DailyFilterResult.class.getClassLoader());
    	skyItems = new ArrayList<SkyItem>() ;
    	in.readList(skyItems, DailyFilterResult.class.getClassLoader());
    	precipitaItems = new ArrayList<PrecipitaItem>() ;
    	in.readList(precipitaItems, DailyFilterResult.class.getClassLoader());
    	tempItems = new ArrayList<TempItem>() ;
    	in.readList(tempItems, DailyFilterResult.class.getClassLoader());
    	windItems = new ArrayList<WindItem>() ;
    	in.readList(windItems, DailyFilterResult.class.getClassLoader());
    	humiItems = new ArrayList<HumiItem>() ;
    	in.readList(humiItems, DailyFilterResult.class.getClassLoader());
    	cloudrateItems = new ArrayList<CloudrateItem>() ;
    	in.readList(cloudrateItems, DailyFilterResult.class.getClassLoader());
    	aqiItems = new ArrayList<AQIItem>() ;
    	in.readList(aqiItems, DailyFilterResult.class.getClassLoader());
    	pmItems = new ArrayList<PMItem>() ;
    	in.readList(pmItems, DailyFilterResult.class.getClassLoader());
    	dressingItems = new ArrayList<DressingItem>() ;
    	in.readList(dressingItems, DailyFilterResult.class.getClassLoader());
    	coldRiskItems = new ArrayList<ColdRiskItem>() ;
    	in.readList(coldRiskItems, DailyFilterResult.class.getClassLoader());
    	ultravioletItems = new ArrayList<UltravioletItem>() ;
    	in.readList(ultravioletItems, DailyFilterResult.class.getClassLoader());
    }
    

    /**
     * Getters hand out the stored list itself, so a change a caller makes shows up in this result
     * and in anything later written to a parcel.
     */
    public final List<AstroItem> getAstros() {
        return astroItems;
    }

    /**
     * Setters keep the passed reference, so a later change to that list by the caller changes this
     * result too.
     */
    public final void setAstroList(List<AstroItem> astroItems) {
        this.astroItems = astroItems;
    }

    public final List<SkyItem> getSkycons() {
        return skyItems;
    }

    public final void setSkyconList(List<SkyItem> skyItems) {
        this.skyItems = skyItems;
    }

    public final List<TempItem> getTemperatures() {
        return tempItems;
    }

    /**
     * The precipitation, humidity, cloud rate, AQI, PM and cold risk lists have no getter in this
     * class; they leave the object only through writeToParcel.
     */
    public final void setPrecipitationList(List<PrecipitaItem> precipitaItems) {
        this.precipitaItems = precipitaItems;
    }

    public final List<WindItem> getWinds() {
        return windItems;
    }

    public final void setTemperatureList(List<TempItem> tempItems) {
        this.tempItems = tempItems;
    }

	/**
	 * Zero, because the contents hold no file descriptors needing special handling.
	 */
	@Override
	public int describeContents() {
		return 0;
	}

    public final List<DressingItem> getDressings() {
        return dressingItems;
    }

    public final void setWindList(List<WindItem> windItems) {
        this.windItems = windItems;
    }
	
	/**
	 * Android finds this static CREATOR field by name when unparceling, and it forwards to the
	 * Parcel constructor.
	 */
	public final static Parcelable.Creator<DailyFilterResult> CREATOR = new DailyFilterResultCreator();
	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// updateTime goes first, then the twelve lists, matching the read order of the Parcel
		// constructor.
		dest.writeString(updateTime);

		// writeList records the element count and then each element, so the lists sit back to back
		// in the parcel.
		dest.writeList(astroItems);
		dest.writeList(skyItems);
		dest.writeList(precipitaItems);
		dest.writeList(tempItems);
		dest.writeList(windItems);
		dest.writeList(humiItems);
		dest.writeList(cloudrateItems);
		dest.writeList(aqiItems);
		dest.writeList(pmItems);
		dest.writeList(dressingItems);
		dest.writeList(coldRiskItems);
		dest.writeList(ultravioletItems);
	}
	
	
    
    public final List<UltravioletItem> getUltraviolets() {
        return ultravioletItems;
    }

   

    /**
     * As with the other setters, a null passed here stays stored, and writeToParcel then writes
     * that null list.
     */
    public final void setHumidityList(List<HumiItem> humiItems) {
        this.humiItems = humiItems;
    }

    public final void setCloudrateList(List<CloudrateItem> cloudrateItems) {
        this.cloudrateItems = cloudrateItems;
    }

    public final void setAqiList(List<AQIItem> aqiItems) {
        this.aqiItems = aqiItems;
    }

    public final void setPm25List(List<PMItem> pmItems) {
        this.pmItems = pmItems;
    }

    public final void setDressingList(List<DressingItem> dressingItems) {
        this.dressingItems = dressingItems;
    }

    public final void setColdRiskList(List<ColdRiskItem> coldRiskItems) {
        this.coldRiskItems = coldRiskItems;
    }

    public final void setUltravioletList(List<UltravioletItem> ultravioletItems) {
        this.ultravioletItems = ultravioletItems;
    }

}
