/*
 * Holds one user profile as final fields, set only through the constructor and read through
 * getters. Room maps each field to the `profile` column of the same name, and it turns location
 * into text with LocationConverter. _id is the primary key. Serializable lets a Profile be put in
 * an Intent or Bundle.
 */
package com.syrano.data.model;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.PrimaryKey;
import androidx.room.TypeConverters;
import app.data.converter.LocationConverter;
import java.io.Serializable;

/**
 * The signed-in user's profile, one row of table `profile`, fields in ProfileDaoImpl's column order.
 * Moshi reads it from the feed response's userDetails by field name.
 */
@Entity(tableName = "profile")
@TypeConverters(LocationConverter.class)
public class Profile implements Serializable {
    /**
     * NonNull makes `_id` TEXT NOT NULL, so a Profile with a null id cannot be stored.
     */
    @PrimaryKey
    @NonNull
    private final String _id;
    private final String name;
    private final String userName;
    private final String mobile;
    private final String country_code;
    private final String photo_privacy;
    private final String profile_pic;
    private final String about;
    private final String active;
    /**
     * Room stores the primitive int and booleans as INTEGER NOT NULL, with a boolean stored as 1
     * or 0.
     */
    private final int activeFlag;
    private final boolean userVerified;
    private final String register_time;
    /**
     * SQLite has no column type for this object, so the class's TypeConverters supplies the JSON
     * text conversion.
     */
    private final NearbyLocation location;
    private final boolean profileVerified;
    private final boolean contactPrivate;
    private final boolean publicProfile;
    private final boolean isPremium;
    private final boolean showNearBy;

    /**
     * Because every field is final, Room builds rows through this constructor, matching each
     * parameter to the field of the same name.
     */
    public Profile(String _id, String name, String userName, String mobile, String country_code,
                   String photo_privacy, String profile_pic, String about, String active, int activeFlag,
                   boolean userVerified, String register_time, NearbyLocation location, boolean profileVerified,
                   boolean contactPrivate, boolean publicProfile, boolean isPremium, boolean showNearBy) {
        this._id = _id;
        this.name = name;
        this.userName = userName;
        this.mobile = mobile;
        this.country_code = country_code;
        this.photo_privacy = photo_privacy;
        this.profile_pic = profile_pic;
        this.about = about;
        this.active = active;
        this.activeFlag = activeFlag;
        this.userVerified = userVerified;
        this.register_time = register_time;
        this.location = location;
        this.profileVerified = profileVerified;
        this.contactPrivate = contactPrivate;
        this.publicProfile = publicProfile;
        this.isPremium = isPremium;
        this.showNearBy = showNearBy;
    }

    /**
     * Room finds each field's getter as get plus the field name, for example get_id for _id and
     * getCountry_code for country_code.
     */
    public String get_id() { return _id; }
    public String getName() { return name; }
    public String getUserName() { return userName; }
    public String getMobile() { return mobile; }
    public String getCountry_code() { return country_code; }
    public String getPhoto_privacy() { return photo_privacy; }
    public String getProfile_pic() { return profile_pic; }
    public String getAbout() { return about; }
    public String getActive() { return active; }
    public int getActiveFlag() { return activeFlag; }
    public boolean getUserVerified() { return userVerified; }
    public String getRegister_time() { return register_time; }
    public NearbyLocation getLocation() { return location; }
    public boolean getProfileVerified() { return profileVerified; }
    public boolean getContactPrivate() { return contactPrivate; }
    public boolean getPublicProfile() { return publicProfile; }
    public boolean isPremium() { return isPremium; }
    public boolean getShowNearBy() { return showNearBy; }
}
