/*
 * Carries hourly weather series as lists of ValueItem plus a headline and update time, and passes
 * them between Android components as a Parcelable. The parcel holds the headline, updateTime and
 * eight lists. Skycons, aqis and pm25s are set and kept in memory but never written, so after a
 * round trip skycons is empty and aqis and pm25s are null.
 */
package com.fenretor.yygo.bussiness.weather.recognize;

import android.os.Parcel;
import android.os.Parcelable;

import com.fenretor.yygo.bussiness.weather.ValueItem;

import java.util.ArrayList;
import java.util.List;

public class HourFilterResult extends BaseFilterResult  implements Parcelable  
{
    private String headline;
    private List<ValueItem> temperatures;
    private List<ValueItem> humidities;
    private List<ValueItem> precipitations;
    private List<ValueItem> winds;
    private List<ValueItem> pressures;
    private List<ValueItem> visibilities;
    private List<ValueItem> cloudRates;
    private List<ValueItem> uvIndexes;
    /**
     * The field initializer gives skycons an empty list in both constructors, while aqis and pm25s
     * stay null until their setters run.
     */
    private List<ValueItem> skycons = new ArrayList<ValueItem>(), aqis, pm25s;

    /**
     * Starts the eight parcelled lists empty, and the headline and updateTime as empty strings.
     */
    public HourFilterResult() 
    {
        headline = "";
        updateTime = "";
        temperatures = new ArrayList<ValueItem>();
        humidities = new ArrayList<ValueItem>();
        precipitations = new ArrayList<ValueItem>();
        winds = new ArrayList<ValueItem>();
        pressures = new ArrayList<ValueItem>();
        visibilities = new ArrayList<ValueItem>();
        cloudRates = new ArrayList<ValueItem>();
        uvIndexes = new ArrayList<ValueItem>();
    }
    /**
     * Reads the headline, updateTime, then the eight lists in the exact order writeToParcel writes
     * them; both methods must change together.
     */
    public HourFilterResult(Parcel in)
    {
    	headline = in.readString();
    	updateTime = in.readString();

		
    	temperatures = new ArrayList<ValueItem>() ;
    	in.readList(temperatures, HourFilterResult.class.getClassLoader());
    	humidities = new ArrayList<ValueItem>() ;
    	in.readList(humidities, HourFilterResult.class.getClassLoader());
    	precipitations = new ArrayList<ValueItem>() ;
    	in.readList(precipitations, HourFilterResult.class.getClassLoader());
    	winds = new ArrayList<ValueItem>() ;
    	in.readList(winds, HourFilterResult.class.getClassLoader());
    	pressures = new ArrayList<ValueItem>() ;
    	in.readList(pressures, HourFilterResult.class.getClassLoader());
    	visibilities = new ArrayList<ValueItem>() ;
    	in.readList(visibilities, HourFilterResult.class.getClassLoader());
    	cloudRates = new ArrayList<ValueItem>() ;
    	in.readList(cloudRates, HourFilterResult.class.getClassLoader());
    	uvIndexes = new ArrayList<ValueItem>() ;
    	in.readList(uvIndexes, HourFilterResult.class.getClassLoader());
    }
    
    public final String getHeadline() {
        return headline;
    }
    public final void setHeadline(String headline) {
        this.headline = headline;
    }
    public final void setTemperatureList(List<ValueItem> temperatures){
    	this.temperatures = temperatures;
    }
    /**
     * Skycons are not parcelled, so a value set here is lost when the object is rebuilt from a
     * Parcel.
     */
    public final void setSkyconList(List<ValueItem> skycons){
    	this.skycons = skycons;
    }
    public final List<ValueItem> getSkycons(){
    	return skycons;
    }
    public final void setAqiList(List<ValueItem> aqis){
    	this.aqis = aqis;
    }
    public final void setPm25List(List<ValueItem> pm25s){
    	this.pm25s = pm25s;
    }
    /**
     * Returns the stored list itself, not a copy.
     */
    public final List<ValueItem> getTemperatures(){
    	return temperatures;
    }
    public final void setHumidityList(List<ValueItem> humidities){
    	this.humidities = humidities;
    }
	public final List<ValueItem> getCloudRates() {
		return cloudRates;
	}
	public final void setPrecipitationList(List<ValueItem> precipitations){
    	this.precipitations = precipitations;
    }
	
	public final void setWindList(List<ValueItem> winds){
    	this.winds = winds;
    }
	@Override
	public int describeContents() {
		return 0;
	}
	
	/**
	 * Android looks up this CREATOR field by name to rebuild instances through the Parcel
	 * constructor.
	 */
	public final static Parcelable.Creator<HourFilterResult> CREATOR = new HourFilterResultCreator();
	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// Strings first, then lists; the order here defines the layout the Parcel constructor
		// reads.
		dest.writeString(headline);
		dest.writeString(updateTime);
		
		dest.writeList(temperatures);
		dest.writeList(humidities);
		dest.writeList(precipitations);
		dest.writeList(winds);
		dest.writeList(pressures);
		dest.writeList(visibilities);
		dest.writeList(cloudRates);
		dest.writeList(uvIndexes);
	}


	/**
	 * Pressures, visibilities, UV indexes, humidities, precipitations and winds have no getter
	 * here; they leave the object only through writeToParcel.
	 */
	public final void setPressures(List<ValueItem> pressures) {
		this.pressures = pressures;
	}


	public final void setVisibilities(List<ValueItem> visibilities) {
		this.visibilities = visibilities;
	}

	

	public final void setCloudrateList(List<ValueItem> cloudRates) {
		this.cloudRates = cloudRates;
	}


	public final void setUvIndexes(List<ValueItem> uvIndexes) {
		this.uvIndexes = uvIndexes;
	}

}
