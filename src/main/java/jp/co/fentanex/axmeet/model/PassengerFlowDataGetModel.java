/*
 * Holds a camera's JSON reply, read by field name. The fields have only getters, so values arrive
 * solely through deserialization.
 */
package jp.co.fentanex.axmeet.model;

import com.google.gson.annotations.SerializedName;

/**
 * A camera's JSON reply: the result code ("0" is success) and its people counters.
 */
public class PassengerFlowDataGetModel {
    /**
     * Null when the reply carries no result object.
     */
    private Result result;
    private int enter;
    private int leave;
    private int pass;
    /**
     * The JSON key "return" is a Java keyword, so the field is named returnX and the annotation
     * maps the key onto it.
     */
    @SerializedName("return")
    private int returnX;
    private int stay;

    public Result getResult() {
        return result;
    }

    public int getEnter() {
        return enter;
    }

    public int getLeave() {
        return leave;
    }

    public int getPass() {
        return pass;
    }

    public int getReturnX() {
        return returnX;
    }

    public int getStay() {
        return stay;
    }

    public static class Result {
        private String code;

        public String getCode() {
            return code;
        }
    }
}
