// Stand-in for Google Mobile Ads' AdRequest and its Builder (the int picks the builder's variant).
package com.google.android.gms.ads;

public class AdRequest {
    public final Builder builder;

    public AdRequest(Builder builder) {
        this.builder = builder;
    }

    public static class Builder {
        public final int variant;

        public Builder(int variant) {
            this.variant = variant;
        }
    }
}
