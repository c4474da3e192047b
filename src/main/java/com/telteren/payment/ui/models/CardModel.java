/*
 * Gson-mapped card record whose fields take their JSON names from @SerializedName: brand, country,
 * exp_month, exp_year, id, last4, name. It adds an isSelected flag that starts false, for marking
 * a card among several. It is Serializable, so instances can be put in Intents or Bundles.
 */
package com.telteren.payment.ui.models;


import java.io.Serializable;
import com.google.gson.annotations.SerializedName;

public class CardModel implements Serializable {

  @SerializedName(value = "brand")
  private String mBrand;
  @SerializedName(value = "country")
  private String mCountry;
  /**
   * Boxed Long, so an absent exp_month is left as null rather than 0; callers must check before
   * unboxing.
   */
  @SerializedName(value = "exp_month")
  private Long mExpMonth;
  /**
   * Also boxed, with the same null rule when exp_year is missing from the JSON.
   */
  @SerializedName(value = "exp_year")
  private Long mExpYear;
  @SerializedName(value = "id")
  private String mId;
  @SerializedName(value = "last4")
  private String mLast4;
  @SerializedName(value = "name")
  private String mName;

  /**
   * Has no JSON name annotation, and every card starts unselected until setSelected is called.
   */
  private boolean isSelected = false;

  public String getBrand() {
    return mBrand;
  }

  public void setBrand(String brand) {
    this.mBrand = brand;
  }

  public String getCountry() {
    return mCountry;
  }

  public void setCountry(String country) {
    this.mCountry = country;
  }

  public Long getExpMonth() {
    return mExpMonth;
  }

  public void setExpMonth(Long expMonth) {
    this.mExpMonth = expMonth;
  }

  public Long getExpYear() {
    return mExpYear;
  }

  public void setExpYear(Long expYear) {
    this.mExpYear = expYear;
  }

  public String getId() {
    return mId;
  }

  public void setId(String id) {
    this.mId = id;
  }

  public String getLast4() {
    return mLast4;
  }

  public void setLast4(String last4) {
    this.mLast4 = last4;
  }

  public String getName() {
    return mName;
  }

  public void setName(String name) {
    this.mName = name;
  }

  /**
   * Getter name follows the boolean "is" convention, so it does not repeat the field's prefix.
   */
  public boolean isSelected() {
    return isSelected;
  }

  public void setSelected(boolean selected) {
    isSelected = selected;
  }
}
