// Stand-in for the host SDK.
package com.fendatro.sdk.model;

public class Initialation {
    private final InfoBean info;

    public Initialation(InfoBean info) {
        this.info = info;
    }

    public InfoBean getInfo() {
        return info;
    }

    public static class InfoBean {
        private final String only_agreement;
        private final String only_privacy;

        public InfoBean(String onlyAgreement, String onlyPrivacy) {
            this.only_agreement = onlyAgreement;
            this.only_privacy = onlyPrivacy;
        }

        public String getOnly_agreement() {
            return only_agreement;
        }

        public String getOnly_privacy() {
            return only_privacy;
        }
    }
}
