/*
 * Read-only holder of the site configuration: regions selects the log-in ways on offer, and the
 * remaining strings are the customer-service channels, each null when the site has not set it. No
 * member assigns a field, so every getter returns its default, 0 or null, until the object is
 * populated. A caller building the service dialog must therefore check each channel for null
 * before turning it into an item.
 */
package com.hb.zhiwenshouji.bean.mine;

import java.io.Serializable;

/**
 * The site's configuration (website/getInfo): which log-in ways it offers (regions 0 = phone
 * only) and its customer-service channels.
 */
public class SubstationGetInfoBean implements Serializable {

    private int regions;
    private String onlineCustomerService;
    private String serviceEmail;
    private String serviceQq;
    private String serviceTelegram;
    private String serviceFacebook;
    private String serviceDiscorsd;
    private String serviceWeixinQrcode;
    private String serviceWhatsappQrcode;

    public int getRegions() {
        return regions;
    }

    public String getOnlineCustomerService() {
        return onlineCustomerService;
    }

    public String getServiceEmail() {
        return serviceEmail;
    }

    public String getServiceQq() {
        return serviceQq;
    }

    public String getServiceTelegram() {
        return serviceTelegram;
    }

    public String getServiceFacebook() {
        return serviceFacebook;
    }

    public String getServiceDiscorsd() {
        return serviceDiscorsd;
    }

    public String getServiceWeixinQrcode() {
        return serviceWeixinQrcode;
    }

    public String getServiceWhatsappQrcode() {
        return serviceWhatsappQrcode;
    }
}
