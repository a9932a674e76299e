/*
 * Holds the totals of an upgrade quote. These are a total upgrade price as an int and as a Yuan
 * string, a total container count, currency code, symbol and unit strings, and the list of
 * UpgradeDetailsBean lines. The totals are stored as given and never summed from upgradeDetails,
 * so editing the list leaves them unchanged. totalUpgradePriceYuan is a String here, while
 * PhoneRenewPriceBean keeps its Yuan totals as double.
 */
package com.hb.zhiwenshouji.bean.cloudphonebuy;

import java.io.Serializable;
import java.util.List;

public class UpgradePriceBean implements Serializable {


    private String currencySymbol;
    private String currencyUnit;
    private String totalUpgradePriceYuan;
    private int totalUpgradePrice;
    private int totalContainerCount;
    private List<UpgradeDetailsBean> upgradeDetails;
    private String currency;

    public String getCurrency() {
        return currency;
    }

    public String getCurrencySymbol() {
        return currencySymbol;
    }

    public String getCurrencyUnit() {
        return currencyUnit;
    }

    public int getTotalContainerCount() {
        return totalContainerCount;
    }

    public int getTotalUpgradePrice() {
        return totalUpgradePrice;
    }

    public String getTotalUpgradePriceYuan() {
        return totalUpgradePriceYuan;
    }

    public List<UpgradeDetailsBean> getUpgradeDetails() {
        return upgradeDetails;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public void setCurrencySymbol(String currencySymbol) {
        this.currencySymbol = currencySymbol;
    }

    public void setCurrencyUnit(String currencyUnit) {
        this.currencyUnit = currencyUnit;
    }

    public void setTotalContainerCount(int totalContainerCount) {
        this.totalContainerCount = totalContainerCount;
    }

    public void setTotalUpgradePrice(int totalUpgradePrice) {
        this.totalUpgradePrice = totalUpgradePrice;
    }

    public void setTotalUpgradePriceYuan(String totalUpgradePriceYuan) {
        this.totalUpgradePriceYuan = totalUpgradePriceYuan;
    }

    public void setUpgradeDetails(List<UpgradeDetailsBean> upgradeDetails) {
        this.upgradeDetails = upgradeDetails;
    }

}
