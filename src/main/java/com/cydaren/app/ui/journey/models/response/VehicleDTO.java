/*
 * Holds one vehicle as parsed from JSON by Gson: its numeric id, number, type, ownership and body
 * type, a deletion flag and a nested TrackingDTO with its tracking state. Fields are read and
 * written only through plain getters and setters with no conversion.
 */
package com.cydaren.app.ui.journey.models.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class VehicleDTO implements Serializable {

	@Expose
	@SerializedName("vehicleId")
	private long vehicleId;


	@Expose
	@SerializedName("vehicleNumber")
	private String vehicleNumber;


	@Expose
	@SerializedName(alternate = {"type"}, value = "vehicleType")
	private String vehicleType;


	@Expose
	@SerializedName("ownershipType")
	private String ownershipType;


	@Expose
	@SerializedName("tracking")
	private TrackingDTO tracking;


	@Expose
	@SerializedName("vehicleBodyType")
	private String vehicleBodyType;

	@Expose
	@SerializedName("isVehicleDeleted")
	private boolean isDeleted;

	public String getOwnershipType() {
		return ownershipType;
	}

	public TrackingDTO getTracking() {
		return tracking;
	}

	public String getVehicleBodyType() {
		return vehicleBodyType;
	}

	public long getVehicleId() {
		return vehicleId;
	}

	public String getVehicleNumber() {
		return vehicleNumber;
	}

	public String getVehicleType() {
		return vehicleType;
	}

	public boolean isDeleted() {
		return isDeleted;
	}

	public void setDeleted(boolean deleted) {
		isDeleted = deleted;
	}

	public void setOwnershipType(String ownershipType) {
		this.ownershipType = ownershipType;
	}

	public void setTracking(TrackingDTO tracking) {
		this.tracking = tracking;
	}

	public void setVehicleBodyType(String vehicleBodyType) {
		this.vehicleBodyType = vehicleBodyType;
	}

	public void setVehicleId(long vehicleId) {
		this.vehicleId = vehicleId;
	}

	public void setVehicleNumber(String vehicleNumber) {
		this.vehicleNumber = vehicleNumber;
	}

	public void setVehicleType(String vehicleType) {
		this.vehicleType = vehicleType;
	}
}
