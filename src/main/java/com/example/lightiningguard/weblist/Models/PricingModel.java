/*
 * Holds pricingPlan, pricingRate, six numbered plan strings and a month, all strings with no
 * constructor, so each stays null until its setter runs.
 */
package com.example.lightiningguard.weblist.Models;

public class PricingModel {
    /**
     * plan1 to plan6 are separate fields rather than a list, so exactly six slots exist and code
     * that walks them must name each getter; pricingRate and month are strings and are not parsed
     * here.
     */
    String pricingPlan, pricingRate, plan1, plan2, plan3, plan4, plan5, plan6, month;

    public String getMonth() {
        return month;
    }

    public String getPlan1() {
        return plan1;
    }

    public String getPlan2() {
        return plan2;
    }

    public String getPlan3() {
        return plan3;
    }

    public String getPlan4() {
        return plan4;
    }

    public String getPlan5() {
        return plan5;
    }

    public String getPlan6() {
        return plan6;
    }

    public String getPricingPlan() {
        return pricingPlan;
    }

    public String getPricingRate() {
        return pricingRate;
    }

    public void setMonth(String month) {
        this.month = month;
    }

    public void setPlan1(String plan1) {
        this.plan1 = plan1;
    }

    public void setPlan2(String plan2) {
        this.plan2 = plan2;
    }

    public void setPlan3(String plan3) {
        this.plan3 = plan3;
    }

    public void setPlan4(String plan4) {
        this.plan4 = plan4;
    }

    public void setPlan5(String plan5) {
        this.plan5 = plan5;
    }

    public void setPlan6(String plan6) {
        this.plan6 = plan6;
    }

    public void setPricingPlan(String pricingPlan) {
        this.pricingPlan = pricingPlan;
    }

    public void setPricingRate(String pricingRate) {
        this.pricingRate = pricingRate;
    }
}
