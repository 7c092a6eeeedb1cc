/*
 * Carries a vehicle's tracking state as parsed from JSON by Gson, with each field mapped to its
 * camelCase key by @SerializedName: status, retry counts, retry timestamps, hit count, provider, a
 * location URL and a list of SimTrack points. Timestamps are kept as the raw strings received.
 * Their getters return them multiplied by 1000, while their setters store whatever string they are
 * given unchanged. The static clone rebuilds an instance through the nine-argument constructor and
 * turns a null input into an empty instance instead of null.
 */
package com.cydaren.app.ui.journey.models.response;

import androidx.annotation.Nullable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.cydaren.app.datamodels.SimTrack;
import com.cydaren.app.utility.Utils;

import java.io.Serializable;
import java.util.ArrayList;

public class TrackingDTO implements Serializable {
	@Expose
	@SerializedName("simTrackingShareMsg")
	private String simTrackingShareMsg;

	@Expose
	@SerializedName("trackingStatus")
	private String tracking_status;

	@Expose
	@SerializedName("totalNumberOfRetries")
	private int total_number_of_retries;

	@Expose
	@SerializedName("locationPoints")
	private ArrayList<SimTrack> location_points;

	@Expose
	@SerializedName("vehicleLocationUrl")
	private String vehicleLocationUrl;

	@Expose
	@SerializedName("provider")
	private String provider;

	@Expose
	@SerializedName("nextRetryTimestamp")
	private String next_retry_timestamp;

	@Expose
	@SerializedName("numberOfRetriesCompleted")
	private int number_of_retries_completed;

	@Expose
	@SerializedName("finalRetryTimestamp")
	private String final_retry_timestamp;

	@Expose
	@SerializedName("numberOfLocationHits")
	private int number_of_location_hits;

	/**
	 * The copy shares the same location_points list object with the source, because the reference
	 * goes straight into the constructor, so adding or removing points on one shows in the other.
	 */
	public static TrackingDTO clone(@Nullable TrackingDTO trackingDTO) {
		// A null source yields a blank instance with zero counts and null references, so the
		// result can always be dereferenced.
		if (trackingDTO == null) {
			return new TrackingDTO();
		}
		// The timestamps are copied as stored, in seconds; their getters convert them.
		return new TrackingDTO(trackingDTO.getTracking_status(),
										trackingDTO.getTotal_number_of_retries(),
										trackingDTO.getLocation_points(),
										trackingDTO.getVehicleLocationUrl(),
										trackingDTO.getProvider(),
										trackingDTO.next_retry_timestamp,
										trackingDTO.getNumber_of_retries_completed(),
										trackingDTO.final_retry_timestamp,
										trackingDTO.number_of_location_hits);
	}
	public String getFinal_retry_timestamp() {
		// A null or whitespace-only stored value gives null. Otherwise the string is parsed by
		// Utils.convertStingToLong, multiplied by 1000 and turned back into a decimal string, so a
		// stored "12" returns "12000".
		if (final_retry_timestamp != null && final_retry_timestamp.trim().length() > 0) return (Utils.convertStingToLong(final_retry_timestamp) * 1000) + "";
		else return null;
	}

	public ArrayList<SimTrack> getLocation_points() {
		// Returns the stored list itself, so a caller's changes to it alter this object's points.
		return location_points;
	}

	public String getNext_retry_timestamp() {
		// Uses the same conversion as the final timestamp: null or whitespace-only gives null, and
		// a stored "7" gives "7000".
		if (next_retry_timestamp != null && next_retry_timestamp.trim().length() > 0)
			return (Utils.convertStingToLong(next_retry_timestamp) * 1000) + "";
		else return null;
	}

	public int getNumber_of_location_hits() {
		return number_of_location_hits;
	}

	public int getNumber_of_retries_completed() {
		return number_of_retries_completed;
	}

	public String getProvider() {
		return provider;
	}

	public String getSimTrackingShareMsg() {
		return simTrackingShareMsg;
	}

	public int getTotal_number_of_retries() {
		return total_number_of_retries;
	}

	public String getTracking_status() {
		return tracking_status;
	}

	public String getVehicleLocationUrl() {
		return vehicleLocationUrl;
	}

	public void setFinal_retry_timestamp(String final_retry_timestamp) {
		// Stores the value as given while the getter scales it, so after setting "5" the getter
		// returns "5000".
		this.final_retry_timestamp = final_retry_timestamp;
	}

	public void setLocation_points(ArrayList<SimTrack> locationPoints) {
		location_points = locationPoints;
	}

	public void setNext_retry_timestamp(String next_retry_timestamp) {
		// Unscaled like setFinal_retry_timestamp, so pass the value in the same unit as the JSON
		// field, since the getter multiplies by 1000 on read.
		this.next_retry_timestamp = next_retry_timestamp;
	}

	public void setNumber_of_location_hits(int number_of_location_hits) {
		this.number_of_location_hits = number_of_location_hits;
	}

	public void setNumber_of_retries_completed(int number_of_retries_completed) {
		this.number_of_retries_completed = number_of_retries_completed;
	}

	public void setProvider(String provider) {
		this.provider = provider;
	}

	public void setSimTrackingShareMsg(String simTrackingShareMsg) {
		this.simTrackingShareMsg = simTrackingShareMsg;
	}

	public void setTotal_number_of_retries(int total_number_of_retries) {
		this.total_number_of_retries = total_number_of_retries;
	}

	public void setTracking_status(String tracking_status) {
		this.tracking_status = tracking_status;
	}

	public void setVehicleLocationUrl(String vehicleLocationUrl) {
		this.vehicleLocationUrl = vehicleLocationUrl;
	}

	/**
	 * Takes both timestamps in their stored, unscaled form, which is how clone passes them.
	 */
	public TrackingDTO(String tracking_status,
	                   int total_number_of_retries,
	                   ArrayList<SimTrack> locationPoints,
	                   String vehicleLocationUrl,
	                   String provider,
	                   String next_retry_timestamp,
	                   int number_of_retries_completed,
	                   String final_retry_timestamp,
	                   int number_of_location_hits) {
		this.tracking_status = tracking_status;
		this.total_number_of_retries = total_number_of_retries;
		this.location_points = locationPoints;
		this.vehicleLocationUrl = vehicleLocationUrl;
		this.provider = provider;
		this.next_retry_timestamp = next_retry_timestamp;
		this.number_of_retries_completed = number_of_retries_completed;
		this.final_retry_timestamp = final_retry_timestamp;
		this.number_of_location_hits = number_of_location_hits;
	}

	/**
	 * Leaves every field at its default; clone returns one of these for a null input.
	 */
	public TrackingDTO() {
	}
}
