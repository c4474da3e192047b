package com.telteren.payment.ui.models;

import c.d.c.a.a_2;
import c.d.c.a.c_2;

import com.telteren.core.utils.AppUtils;

import java.io.Serializable;

public class WalletBalanceAPIModel implements Serializable {

  @a_2
  @c_2("in_progress_balance")
  private String inProgressBalance;
  @a_2
  @c_2("min_balance_required")
  private String minBalanceRequired;
  @a_2
  @c_2("nonrefundable_balance")
  private String nonRefundableBalance;
  @a_2
  @c_2("refundable_balance")
  private String refundableBalance;
  @a_2
  @c_2("total_balance")
  private String totalBalance;

  /**
   * Parsed again on each call. No value is cached.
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

  public Double getTotalBalance() {
    return AppUtils.toDouble(totalBalance);
  }
}
