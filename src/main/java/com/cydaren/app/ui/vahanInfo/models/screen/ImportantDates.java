/*
 * Collects one vehicle's expiry and registration dates from a VahanInfoDTO for the important dates
 * card. The static from method copies most dates unchanged. It rewrites the pollution certificate
 * and road tax dates from day/month/year into year-month-day, the pattern ImportantDatesVH parses.
 * Fields the dto leaves null stay null.
 */
package com.cydaren.app.ui.vahanInfo.models.screen;

import com.cydaren.app.ui.vahanInfo.models.VahanInfoDTO;
import com.cydaren.app.utility.DateUtils;
import com.cydaren.app.utility.StringUtils;

public class ImportantDates implements VahanInfoComponent {

    private String fitnessExpiry;
    private String insuranceExpiry;
    private String nationalPermitExpiry;
    private String pollutionCertExpiry;
    private String rcDate;
    private String rcPermitExpiry;
    private String roadTaxUpto;

    /**
     * dto must be non-null. Registration, fitness, insurance, national permit and permit dates
     * keep whatever format the dto carries.
     */
    public static ImportantDates from(VahanInfoDTO dto){
        ImportantDates importantDates = new ImportantDates();
        importantDates.setRcDate(dto.getRegnDt());
        importantDates.setFitnessExpiry(dto.getFitUpto());
        importantDates.setInsuranceExpiry(dto.getInsuranceUpto());
        importantDates.setNationalPermitExpiry(dto.getNpUpto());
        // Day-first dates such as "31/12/2024" are reordered into "2024-12-31"; other forms only
        // have their slashes swapped for dashes.
        String puccUpto = dto.getPuccUpto();
        // One- or two-digit day and month both match, so a value such as "5/7/2024" is also
        // converted.
        if (puccUpto != null && puccUpto.matches("\\d{1,2}/\\d{1,2}/\\d{4}")) {
            puccUpto = DateUtils.getFormattedDate(DateUtils.fromDateString(puccUpto, "dd/MM/yyyy"), "yyyy-MM-dd");
        }
        // A null pollution date is stored as null.
        importantDates.setPollutionCertExpiry(puccUpto != null ? puccUpto.replace("/", "-") : null);
        importantDates.setRcPermitExpiry(dto.getPermitValidUpto());
        // Road tax is parsed as dd/MM/yyyy without the format check used for the pollution date.
        // If StringUtils rejects the value, the field is set to null.
        importantDates.setRoadTaxUpto(StringUtils.isValidString(dto.getTaxUpto())
                ? DateUtils.getFormattedDate(DateUtils.fromDateString(dto.getTaxUpto(), "dd/MM/yyyy"), "yyyy-MM-dd")
                : null);

        return importantDates;

    }

    public String getFitnessExpiry() {
        return fitnessExpiry;
    }

    public String getInsuranceExpiry() {
        return insuranceExpiry;
    }

    public String getNationalPermitExpiry() {
        return nationalPermitExpiry;
    }

    public String getPollutionCertExpiry() {
        return pollutionCertExpiry;
    }

    public String getRcDate() {
        return rcDate;
    }

    public String getRcPermitExpiry() {
        return rcPermitExpiry;
    }

    public String getRoadTaxUpto() {
        return roadTaxUpto;
    }

    public void setFitnessExpiry(String fitnessExpiry) {
        this.fitnessExpiry = fitnessExpiry;
    }

    public void setInsuranceExpiry(String insuranceExpiry) {
        this.insuranceExpiry = insuranceExpiry;
    }

    public void setNationalPermitExpiry(String nationalPermitExpiry) {
        this.nationalPermitExpiry = nationalPermitExpiry;
    }

    public void setPollutionCertExpiry(String pollutionCertExpiry) {
        this.pollutionCertExpiry = pollutionCertExpiry;
    }

    public void setRcDate(String rcDate) {
        this.rcDate = rcDate;
    }

    public void setRcPermitExpiry(String rcPermitExpiry) {
        this.rcPermitExpiry = rcPermitExpiry;
    }

    public void setRoadTaxUpto(String roadTaxUpto) {
        this.roadTaxUpto = roadTaxUpto;
    }
}
