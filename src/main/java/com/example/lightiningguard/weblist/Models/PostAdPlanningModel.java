/*
 * Holds a plan's name, amount, duration and id as strings, set by the constructor and each
 * replaceable through a setter.
 */
package com.example.lightiningguard.weblist.Models;

public class PostAdPlanningModel {
    /**
     * planAmount and planDuration are strings, so no numeric checks or sums happen here.
     */
    String id, palnName, planAmount, planDuration;

    /**
     * id comes last in the arguments although it is first in the field list.
     */
    public PostAdPlanningModel(String palnName, String planAmount, String planDuration, String id) {
        this.palnName = palnName;
        this.planAmount = planAmount;
        this.planDuration = planDuration;
        this.id = id;
    }

    public String getId() {
        return id;
    }

    public String getPalnName() {
        return palnName;
    }

    public String getPlanAmount() {
        return planAmount;
    }

    public String getPlanDuration() {
        return planDuration;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setPalnName(String palnName) {
        this.palnName = palnName;
    }

    public void setPlanAmount(String planAmount) {
        this.planAmount = planAmount;
    }

    public void setPlanDuration(String planDuration) {
        this.planDuration = planDuration;
    }
}
