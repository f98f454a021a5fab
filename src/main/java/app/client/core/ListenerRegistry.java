package app.client.core;

import java.util.HashSet;
import java.util.Set;

/**
 * The listeners registered with an {@link ApiClientImpl}.
 */
public final class ListenerRegistry {
    public final Set<ListenerHolder> holders = new HashSet<>();
}
