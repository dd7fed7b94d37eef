/*
 * Configuration for a script, built through Builder, which fills a single ScriptOptions instance
 * and returns that same instance from build. The thresholds live in the nested Options, and each
 * predicate compares its argument with one threshold using >=. The setter names do not match the
 * fields they write, so follow the assignments: setLevel writes value, setMaxRetries writes
 * minLevel, setRetries and setUnlimitedLevel write limit, setTimeout and setUnlimitedRetries write
 * maxLevel, setMaxDelay and setLimit write timeout, and setDelay and setUnlimitedTimeout write
 * delay.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import java.util.List;

public final class ScriptOptions {
    private Processor processor;
    private Listener listener;
    private Options options = new Options();

    /**
     * The byte parameter only distinguishes this package-visible constructor, which Builder uses,
     * from the private no-argument one.
     */
    ScriptOptions(byte unused) {
        this();
    }

    private ScriptOptions() {
    }

    public Processor getProcessor() {
        return this.processor;
    }

    public Listener getListener() {
        return this.listener;
    }

    public List<String> getNames() {
        return this.options.names;
    }

    public int getLevel() {
        return this.options.level;
    }

    /**
     * The default minLevel of -1 lets every level of -1 or more pass, so 0 passes.
     */
    public boolean meetsMinLevel(int level) {
        return level >= this.options.minLevel;
    }

    /**
     * Returns value when level reaches maxLevel, otherwise 0. With the defaults, where both are
     * -1, level 0 yields -1 and level -2 yields 0.
     */
    public int getValueIfMet(int level) {
        return level >= this.options.maxLevel ? this.options.value : 0;
    }

    /**
     * Compares against limit: -1 lets any count of -1 or more pass, and Integer.MAX_VALUE passes
     * only that exact value.
     */
    public boolean meetsMaxRetries(int retries) {
        return retries >= this.options.limit;
    }

    public boolean meetsMinRetries(int retries) {
        return retries >= this.options.delay;
    }

    /**
     * Compares against timeout, which defaults to Integer.MAX_VALUE, so by default only a level of
     * Integer.MAX_VALUE passes.
     */
    public boolean meetsMaxLevel(int level) {
        return level >= this.options.timeout;
    }

    public boolean isEnabled() {
        return this.options.enabled;
    }

    /**
     * Changes this instance's options in place and returns the nested Options object itself, not a
     * copy.
     */
    public Options setType(Class<?> type) {
        this.options.type = type;
        return this.options;
    }

    static final class Options {
        private Class<?> type;
        private Class<?> processorType;
        private Class<?> listenerType;
        private List<String> names;
        private int level;
        /**
         * The -1 defaults make the matching predicates pass for any argument of -1 or more, and
         * the Integer.MAX_VALUE defaults make them fail for everything below that value.
         */
        private int minLevel = -1;
        private int maxLevel = -1;
        private int value = -1;
        private int limit = -1;
        private int timeout = 2147483647;
        private int delay = 2147483647;
        private Object tag;
        private boolean enabled = true;

        Options() {
        }

        /**
         * Compares every field, including the tag, and treats two null references as equal, which
         * keeps it consistent with hashCode.
         */
        @Override
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (o != null && getClass() == o.getClass()) {
                Options other = (Options) o;
                if (this.level != other.level) {
                    return false;
                }
                if (this.minLevel != other.minLevel) {
                    return false;
                }
                if (this.maxLevel != other.maxLevel) {
                    return false;
                }
                if (this.value != other.value) {
                    return false;
                }
                if (this.limit != other.limit) {
                    return false;
                }
                if (this.timeout != other.timeout) {
                    return false;
                }
                if (this.delay != other.delay) {
                    return false;
                }
                if (this.enabled != other.enabled) {
                    return false;
                }
                if (this.type != null ? !this.type.equals(other.type) : other.type != null) {
                    return false;
                }
                if (this.processorType != null ? !this.processorType.equals(other.processorType) : other.processorType != null) {
                    return false;
                }
                if (this.listenerType != null ? !this.listenerType.equals(other.listenerType) : other.listenerType != null) {
                    return false;
                }
                if (this.names != null ? !this.names.equals(other.names) : other.names != null) {
                    return false;
                }
                if (this.tag != null) {
                    return this.tag.equals(other.tag);
                }
                if (other.tag == null) {
                    return true;
                }
            }
            return false;
        }

        @Override
        public int hashCode() {
            // Folds the same fields that equals compares, in a fixed order with multiplier 31, and
            // adds enabled as 1 or 0.
            int result = (this.type != null ? this.type.hashCode() : 0) * 31;
            result = (result + (this.processorType != null ? this.processorType.hashCode() : 0)) * 31;
            result = (result + (this.listenerType != null ? this.listenerType.hashCode() : 0)) * 31;
            result = (((((((((result + (this.names != null ? this.names.hashCode() : 0)) * 31 + this.level) * 31
                    + this.minLevel) * 31 + this.maxLevel) * 31 + this.value) * 31 + this.limit) * 31
                    + this.timeout) * 31 + this.delay) * 31 + (this.enabled ? 1 : 0)) * 31;
            return result + (this.tag != null ? this.tag.hashCode() : 0);
        }
    }

    public static final class Builder {
        /**
         * build returns this same object, so any later setter call on the Builder also changes
         * options that were already built.
         */
        private ScriptOptions options = new ScriptOptions((byte) 0);

        public Builder() {
        }

        public Builder setLevel(int level) {
            this.options.options.value = level;
            return this;
        }

        public Builder setMaxRetries(int minLevel) {
            this.options.options.minLevel = minLevel;
            return this;
        }

        public Builder setRetries(int maxLevel) {
            this.options.options.limit = maxLevel;
            return this;
        }

        public Builder setTimeout(int timeout) {
            this.options.options.maxLevel = timeout;
            return this;
        }

        public Builder setMaxDelay(int delay) {
            this.options.options.timeout = delay;
            return this;
        }

        public Builder setDelay(int delay) {
            this.options.options.delay = delay;
            return this;
        }

        public Builder setTag(Object tag) {
            this.options.options.tag = tag;
            return this;
        }

        public Builder setEnabled(boolean enabled) {
            this.options.options.enabled = enabled;
            return this;
        }

        /**
         * Shares the limit field with setRetries, so whichever of the two runs last decides the
         * value.
         */
        public Builder setUnlimitedLevel(boolean unlimited) {
            this.options.options.limit = unlimited ? -1 : Integer.MAX_VALUE;
            return this;
        }

        public Builder setUnlimitedRetries(boolean unlimited) {
            this.options.options.maxLevel = unlimited ? -1 : Integer.MAX_VALUE;
            return this;
        }

        public Builder setLimit(boolean limited) {
            this.options.options.timeout = limited ? -1 : Integer.MAX_VALUE;
            return this;
        }

        public Builder setUnlimitedTimeout(boolean unlimited) {
            this.options.options.delay = unlimited ? -1 : Integer.MAX_VALUE;
            return this;
        }

        /**
         * Delegates with a null listener, which leaves listenerType null.
         */
        public ScriptOptions build(Processor processor, List<String> command, int level) {
            return this.build(processor, null, command, level);
        }

        public ScriptOptions build(Processor processor, Listener listener, List<String> names, int level) {
            this.options.processor = processor;
            this.options.listener = listener;
            this.options.options.names = names;
            this.options.options.level = level;
            // processor must be non-null, because getClass on null throws NullPointerException
            // before the options are returned.
            this.options.options.processorType = processor.getClass();
            this.options.options.listenerType = listener != null ? listener.getClass() : null;
            return this.options;
        }
    }
}
