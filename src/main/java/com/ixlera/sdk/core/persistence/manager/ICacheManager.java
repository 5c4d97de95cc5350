/*
 * Generic cache contract: save an instance, get one by its class, or clear one.
 */
package com.ixlera.sdk.core.persistence.manager;

public interface ICacheManager<T> {
    void save(T cachedInstance);

    T get(Class<T> cachedInstanceClass);

    void clear(T cachedInstance);
}
