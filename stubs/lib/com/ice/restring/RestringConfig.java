// Stand-in for Restring's RestringConfig (not served by any registry here): persist flag and strings loader.
package com.ice.restring;

public final class RestringConfig {
    private final boolean persist;
    private final Restring.StringsLoader stringsLoader;

    private RestringConfig(Builder builder) {
        this.persist = builder.persist;
        this.stringsLoader = builder.stringsLoader;
    }

    /** Recorded only: this stand-in keeps the strings in memory either way. */
    public boolean isPersist() {
        return persist;
    }

    public Restring.StringsLoader getStringsLoader() {
        return stringsLoader;
    }

    public static final class Builder {
        private boolean persist;
        private Restring.StringsLoader stringsLoader;

        public Builder persist(boolean persist) {
            this.persist = persist;
            return this;
        }

        public Builder stringsLoader(Restring.StringsLoader stringsLoader) {
            this.stringsLoader = stringsLoader;
            return this;
        }

        public RestringConfig build() {
            return new RestringConfig(this);
        }
    }
}
