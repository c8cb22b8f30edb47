// Stand-in for OkHttp's Protocol enum (obfuscated name b20); maps onto okhttp3.Protocol.
package okhttp3.internal;

public enum b20 {
    HTTP_1_1(okhttp3.Protocol.HTTP_1_1);

    final okhttp3.Protocol protocol;

    b20(okhttp3.Protocol protocol) {
        this.protocol = protocol;
    }
}
