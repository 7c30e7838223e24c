/*
 * Carries one server reply as three strings: a code, a message and a data payload kept as raw
 * text. The no-argument constructor leaves code at "-201" and the other two null. getJsonResult is
 * a static shortcut for the three-argument constructor.
 */
package com.fenretor.yygo.bean;

/**
 * The Class JsonResult.
 * 
 */
public class JsonResult {
	
	/** The code. */
	private String code = "-201";
	
	/** The message. */
	private String message;
	
	/** The data list. */
	private String dataList;

	/**
	 * Instantiates a new json result.
	 */
	public JsonResult() {
		super();
	}
	
	public JsonResult(String code, String message, String dataList) {
		super();
		this.code = code;
		this.message = message;
		this.dataList = dataList;
	}
	
	
	public static JsonResult getJsonResult(String code, String message, String dataList){
		return new JsonResult(code, message, dataList);
	}

	public String getCode() {
		return code;
	}

	public String getDataList() {
		return dataList;
	}

	public String getMessage() {
		return message;
	}

	public void setCode(String code) {
		this.code = code;
	}

	public void setDataList(String dataList) {
		this.dataList = dataList;
	}

	public void setMessage(String message) {
		this.message = message;
	}

	
}
