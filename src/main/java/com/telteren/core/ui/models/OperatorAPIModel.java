/*
 * Gson fills the operator list from the reply, and setOperatorList lets a caller replace it
 * afterwards; the getter returns whatever list is held, null if the key was missing and nothing
 * was set.
 */
package com.telteren.core.ui.models;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The "operator_list" of an operational area's operators lookup.
 */
public class OperatorAPIModel {
    @SerializedName("operator_list")
    private List<Operator> operatorList;

    public List<Operator> getOperatorList() {
        return operatorList;
    }

    public void setOperatorList(List<Operator> operatorList) {
        this.operatorList = operatorList;
    }

    public static class Operator {
        @SerializedName("id")
        private String id;
        @SerializedName("name")
        private String name;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }
    }
}
