package cz.evtelor.hub.probe.java;

import java.io.Serializable;

/**
 * Key of the extra data that ignores case when compared, but keeps the case it was given in
 */
public final class CaseInsensitiveKey implements Serializable {

    private static final long serialVersionUID = 1L;
    private final String key;

    /**
     * Construct based on the key as given
     *
     * @param key key as given by the caller
     */
    public CaseInsensitiveKey(String key) {

        // The key must not be null, because equals and hashCode both dereference it.
        this.key = key;
    }

    @Override
    public boolean equals(Object other) {

        return other instanceof CaseInsensitiveKey && key.equalsIgnoreCase(((CaseInsensitiveKey) other).key);
    }

    @Override
    public int hashCode() {

        // Folds each character the way equalsIgnoreCase compares it, so equal keys hash alike.
        int hash = 0;
        for (char c : key.toCharArray()) {

            hash = 31 * hash + Character.toLowerCase(Character.toUpperCase(c));
        }

        return hash;
    }

    @Override
    public String toString() {

        // Returns the key in the case it was given, so "User" and "user" are equal keys but print
        // differently.
        return key;
    }
}
