/*
 * Picks the first Extractor whose sniff accepts the input and caches it until reset. After each
 * sniff attempt the peek position is reset, so every candidate sees the stream from the same
 * start. An EOFException during sniffing counts as a rejection. The chosen extractor is
 * initialised with the shared output; if none accept, an UnreadStreamException lists every
 * extractor's class name.
 */
package okhttp3.internal;

import android.net.Uri;

import java.io.EOFException;

final class ExtractorSelector {
    private final Extractor[] extractors;
    private final ExtractorOutput output;
    private Extractor selectedExtractor;

    public ExtractorSelector(Extractor[] extractors, ExtractorOutput output) {
        this.extractors = extractors;
        this.output = output;
    }

    /**
     * After reset, the next selectExtractor call sniffs again and initialises the winner again.
     */
    public final void reset() {
        if (this.selectedExtractor != null) {
            this.selectedExtractor = null;
        }
    }

    public final Extractor selectExtractor(ExtractorInput input, Uri uri) throws InterruptedException, HttpException, UnreadStreamException {
        // A cached extractor is returned without sniffing or calling init again.
        if (this.selectedExtractor != null) {
            return this.selectedExtractor;
        } else {
            for (Extractor extractor : this.extractors) {
                try {
                    if (extractor.sniff(input)) {
                        this.selectedExtractor = extractor;
                        break;
                    }
                } catch (EOFException e) {
                } finally {
                    // finally also runs on break, so the peek position is reset even for the
                    // extractor that matched.
                    input.resetPeekPosition();
                }
            }

            Extractor selectedExtractor = this.selectedExtractor;
            if (selectedExtractor != null) {
                selectedExtractor.init(this.output);
                return this.selectedExtractor;
            } else {
                String extractorsNames = ClassNames.join(this.extractors);
                int length = extractorsNames.length();
                // The extra 58 chars are the fixed text: 34 for the opening part and 24 for ")
                // could read the stream.".
                StringBuilder message = new StringBuilder(length + 58);
                message.append("None of the available extractors (").append(extractorsNames);
                message.append(") could read the stream.");
                throw new UnreadStreamException(message.toString(), uri);
            }
        }
    }
}
