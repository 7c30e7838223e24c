/*
 * Carries minute-level forecast text, alert strings and the update time as a Parcelable. Only
 * updateTime, forecast, description3 and alerts are written to and read from the parcel, in that
 * order. Datasource, precipitations and the other inherited fields are kept in memory only.
 */
package com.fenretor.yygo.bussiness.weather.recognize;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class MinuteFilterResult extends BaseFilterResult  implements Parcelable {

    private String forecast;
    
    private String description3;
    
    private List<String> alerts;

    private String datasource;

    private List<String> precipitations;

    /**
     * Datasource and precipitations stay null until their setters are called.
     */
    public MinuteFilterResult() {
        updateTime = "";
        forecast = "";
        description3 = "";
        alerts = new ArrayList<String>();
    }
    
    public MinuteFilterResult(Parcel in)
    {
    	updateTime = in.readString();
		forecast = in.readString();
		description3 = in.readString();
		alerts = new ArrayList<String>();
    	in.readList(alerts, String.class.getClassLoader());
    }
    

    public final void setDatasource(String datasource) {
        this.datasource = datasource;
    }

    public final void setPrecipitationList(List<String> precipitations) {
        this.precipitations = precipitations;
    }

    public final void setForecast(String forecast) {
        this.forecast = forecast;
    }

    public final void setAlerts(List<String> alerts) {
        this.alerts = alerts;
    }

    /**
     * The value passed as description2 is stored in description3, which is the field that gets
     * parcelled.
     */
    public final void setDescription2(String description2) {
        this.description3 = description2;
    }

	@Override
	public int describeContents() {
		return 0;
	}
	
	public final static Parcelable.Creator<MinuteFilterResult> CREATOR = new MinuteFilterResultCreator();
	@Override
	public void writeToParcel(Parcel dest, int flags) {
		
		// The order must match the Parcel constructor: three strings, then the alerts list.
		dest.writeString(updateTime);
		dest.writeString(forecast);
		dest.writeString(description3);
		dest.writeList(alerts);
	}
	
	
}
