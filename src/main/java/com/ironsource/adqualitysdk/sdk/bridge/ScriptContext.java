/*
 * Holds the state of one script run: the options it was started with, a fresh Registry, and three
 * HashSets of objects, items and handlers that callers fill. The getters return the live sets, so
 * changes made through them are visible to every holder of this context, and duplicate additions
 * are ignored. seal only sets the flag that isSealed reports.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import java.util.HashSet;
import java.util.Set;

public final class ScriptContext<T> {
    private ScriptOptions config;
    private Registry registry;
    private Set<Object> objects;
    private Set<T> items;
    private Set<Resolver> handlers;
    private boolean sealed;

    public ScriptContext(ScriptOptions config) {
        this.config = config;
        this.registry = new Registry();
        this.objects = new HashSet();
        this.items = new HashSet();
        this.handlers = new HashSet();
    }

    public ScriptOptions getConfig() {
        return this.config;
    }

    public Registry getRegistry() {
        return this.registry;
    }

    public Set<Object> getObjects() {
        return this.objects;
    }

    public boolean isSealed() {
        return this.sealed;
    }

    /**
     * Returns this so that the call can be chained; the add methods in this class do not check the
     * flag.
     */
    public ScriptContext seal() {
        this.sealed = true;
        return this;
    }

    public void addItem(T item) {
        this.items.add(item);
    }

    public Set<T> getItems() {
        return this.items;
    }

    public void addHandler(Resolver handler) {
        this.handlers.add(handler);
    }

    public Set<Resolver> getHandlers() {
        return this.handlers;
    }
}
