package com.telteren.payment.ui.models;


import com.telteren.core.utils.AppUtils;

import java.io.Serializable;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class WalletBalanceAPIModel implements Serializable {

  @Expose
  @SerializedName("in_progress_balance")
  private String inProgressBalance;
  @Expose
  @SerializedName("min_balance_required")
  private String minBalanceRequired;
  @Expose
  @SerializedName("nonrefundable_balance")
  private String nonRefundableBalance;
  @Expose
  @SerializedName("refundable_balance")
  private String refundableBalance;
  @Expose
  @SerializedName("total_balance")
  private String totalBalance;

  /**
   * Parses on each call, so repeated calls repeat the conversion rather than caching a Double.
   */
  public Double getInProgressBalance() {
    return AppUtils.toDouble(inProgressBalance);
  }

  public Double getMinBalanceRequired() {
    return AppUtils.toDouble(minBalanceRequired);
  }

  public Double getNonRefundableBalance() {
    return AppUtils.toDouble(nonRefundableBalance);
  }

  public Double getRefundableBalance() {
    return AppUtils.toDouble(refundableBalance);
  }

  /**
   * Read from total_balance as sent by the server; it is not computed from the other four amounts.
   */
  public Double getTotalBalance() {
    return AppUtils.toDouble(totalBalance);
  }
}
