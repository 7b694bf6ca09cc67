package org.cocos2dx.javascript.processor;

/**
 * One ad event for JS. Gson writes the fields as they are named here.
 */
public class TTAdSdkParam {
    private String status;
    private boolean rewardVerify;
    private String error;
    private String param;

    public void setStatus(String status) {
        this.status = status;
    }

    public void setRewardVerify(boolean rewardVerify) {
        this.rewardVerify = rewardVerify;
    }

    public void setError(String error) {
        this.error = error;
    }

    public void setParam(String param) {
        this.param = param;
    }
}
