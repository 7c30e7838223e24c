/*
 * Holds the text fields and warning list shared by the parcelable daily, hour and minute weather
 * results in this package. Subclasses read and write the protected fields directly. The setters
 * store the given values as is, so setWarnings keeps the caller's list reference. Of these fields,
 * only description and advice have getters here.
 */
package com.fenretor.yygo.bussiness.weather.recognize;

import java.util.List;

public abstract class BaseFilterResult {
    protected String updateTime;
    protected String status;
    protected String description;
    protected String location;
    protected String source;
    protected String advice;

    protected List<String> warnings;
    
    public final void setStatus(String status) {
        this.status = status;
    }

	public final void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public final void setDescription(String description) {
        this.description = description;
    }

    public final void setLocation(String location) {
        this.location = location;
    }

    public final void setSource(String source) {
        this.source = source;
    }

    public final void setAdvice(String advice) {
        this.advice = advice;
    }

    public final void setWarnings(List<String> warnings) {
        this.warnings = warnings;
    }

    

	public final String getDescription() {
		return description;
	}

	public final String getAdvice() {
		return advice;
	}
   
}
