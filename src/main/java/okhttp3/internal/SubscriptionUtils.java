/*
 * Static helpers that add subscriptions to an s20 container's collection, close and clear them
 * all, or delegate disposal to the container.
 */
package okhttp3.internal;

public final class SubscriptionUtils {
    public static void addSubscription(com.yandex.mobile.ads.impl.s20 subscriptionContainer, com.yandex.mobile.ads.impl.pj subscription) {
        // Rejects a null subscription before any use.
        Validator.checkNotNull(subscription, "subscription");
        // A subscription equal to pj.a is never added, so closeAll never closes it.
        if (!Validator.areEqual(subscription, com.yandex.mobile.ads.impl.pj.a)) {
            subscriptionContainer.a().add(subscription);
        }
    }

    public static void closeAll(com.yandex.mobile.ads.impl.s20 subscriptionContainer) {
        // Every element must be a pj; anything else fails the cast and stops the loop before clear
        // runs.
        for (Object subscription : subscriptionContainer.a()) {
            ((com.yandex.mobile.ads.impl.pj) subscription).close();
        }
        // Clearing after closing leaves an empty container, so a second closeAll closes nothing.
        subscriptionContainer.a().clear();
    }

    public static void disposeAll(com.yandex.mobile.ads.impl.s20 subscriptionContainer) {
        subscriptionContainer.b();
    }
}
