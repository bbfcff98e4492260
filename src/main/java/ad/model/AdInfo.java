/*
 * Mutable record for one ad's title, description, date, time, location and a converted date
 * string. Every string starts empty, so none is null after construction.
 */
package ad.model;

import java.util.TimeZone;

import app.cache2.AppUtils;

public final class AdInfo {
    public String title;
    public String description;

    public void setDate(String adDate) {
        this.date = adDate;
    }

    public String date;
    public String time;

    public void setTime(String solarDate) {
        this.time = solarDate;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public String location;

    public String getDate() {
        return date;
    }

    public String getTime() {
        return time;
    }

    public String tehranTime;
    public AdInfo() {
        title = "";
        description = "";
        tehranTime = "";
        date = "";
        time = "";
        location = "";
    }

    public void setTitle(String adName) {
        this.title = adName;
    }

    /**
     * Converts the given date with AppUtils.toJalaliDate in the Asia/Tehran zone and stores it in
     * tehranTime. Any exception stores "---" instead. The date field itself is left unchanged.
     */
    public void convertToTehranTime(String adDate) {
        try {
            tehranTime = AppUtils.toJalaliDate(adDate, TimeZone.getTimeZone("Asia/Tehran"));
        } catch (Exception e) {
            tehranTime = "---";
        }
    }

    public void setDescription(String adDescription){
        this.description = adDescription;
    }
}
