/*
 * Checks that SampleReader gives each sample of one fragment run its own time from
 * metadata.sampleTimesUs as advance() moves on: 0, then 40000, then 80000 microseconds for a run
 * of three. The sink ignores format and data, and the track info and defaults are left empty,
 * since only timing is checked.
 */
package okhttp3.internal;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class SampleReaderTest {

    @Test
    public void eachSampleOfAFragmentRunHasItsOwnTime() {
        TrackTable track = new TrackTable();
        track.info = new TrackTable.Info();
        SampleReader reader = new SampleReader(new SampleSink() {
            @Override
            public void setFormat(Object format) {
            }

            @Override
            public void write(ReadableBytes data, int length, int flags) {
            }
        }, track, new SampleDefaults());
        reader.metadata.runLengths = new int[]{3};
        reader.metadata.sampleTimesUs = new long[]{0, 40000, 80000};
        SampleReader.setStarted(reader, true);
        assertEquals(0, reader.getTimeUs());
        reader.advance();
        assertEquals(40000, reader.getTimeUs());
        reader.advance();
        assertEquals(80000, reader.getTimeUs());
    }
}
