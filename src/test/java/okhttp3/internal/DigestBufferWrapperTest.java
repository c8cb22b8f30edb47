/*
 * Checks that feedDigests, called twice on one buffer, digests each requested range even when the
 * second starts past the first's end. For "abcdefgh", offset 0 and length 2 give "ab", and offset
 * 4 and length 3 give "efg", so the result must equal SHA-256 of "abefg".
 */
package okhttp3.internal;

import static org.junit.Assert.assertArrayEquals;

import org.junit.Test;

import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

public class DigestBufferWrapperTest {

    @Test
    public void aLaterRangePastTheEndOfTheLastOneIsDigestedToo() throws Exception {
        DigestBufferWrapper source = new DigestBufferWrapper(ByteBuffer.wrap("abcdefgh".getBytes(StandardCharsets.US_ASCII)));
        MessageDigest digest = MessageDigest.getInstance("SHA-256");
        source.feedDigests(new MessageDigest[]{digest}, 0, 2);
        source.feedDigests(new MessageDigest[]{digest}, 4, 3);
        assertArrayEquals(MessageDigest.getInstance("SHA-256").digest("abefg".getBytes(StandardCharsets.US_ASCII)),
                digest.digest());
    }
}
