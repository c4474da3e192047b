package com.telteren.payment.ui.models;

import c.d.c.a.c_2;

import java.io.Serializable;

/**
 * Serializable so a card can be carried in an Intent or Bundle.
 */
public class CardModel implements Serializable {

  @c_2(value = "brand")
  private String mBrand;
  @c_2(value = "country")
  private String mCountry;
  /**
   * Long rather than long, so an absent value stays null. Callers must check for null.
   */
  @c_2(value = "exp_month")
  private Long mExpMonth;
  @c_2(value = "exp_year")
  private Long mExpYear;
  @c_2(value = "id")
  private String mId;
  /**
   * Kept as a string so leading zeros survive, for example "0042".
   */
  @c_2(value = "last4")
  private String mLast4;
  @c_2(value = "name")
  private String mName;

  /**
   * Unannotated selection flag that starts false.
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

  public boolean isSelected() {
    return isSelected;
  }

  public void setSelected(boolean selected) {
    isSelected = selected;
  }
}
