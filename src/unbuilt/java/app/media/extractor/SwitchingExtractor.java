/*
 * Wraps one of three extractors chosen by kind and forwards every Extractor call to it. Kind 1
 * builds an ImageExtractor for image/png, kind 2 a RawExtractor, and any other kind an
 * ImageExtractor for image/bmp. Each method then switches on kind, casting to ImageExtractor for
 * kinds 0 and 1 and using the interface for the rest.
 */
package app.media.extractor;

import extractors.Extractor;
import extractors.ExtractorInput;
import extractors.ExtractorOutput;
import extractors.ImageExtractor;
import extractors.PositionHolder;
import formats.RawExtractor;

import java.io.EOFException;
import java.io.IOException;

public final class SwitchingExtractor implements Extractor {
    public final int kind;
    public final Extractor delegate;

    public SwitchingExtractor(int i) {
        this.kind = i;
        switch (i) {
            case 1:
                this.delegate = new ImageExtractor(35152, 2, "image/png");
                break;
            case 2:
                this.delegate = new RawExtractor();
                break;
            // Any kind other than 1 or 2 lands here, including 0 and values such as 3 or -1.
            default:
                this.delegate = new ImageExtractor(16973, 2, "image/bmp");
                break;
        }
    }

    private final void flushState() {
    }

    private final void resetState() {
    }

    @Override // extractors.Extractor
    public final void init(ExtractorOutput output) {
        int i = this.kind;
        Extractor extractor = this.delegate;
        // Kinds 0 and 1 always hold an ImageExtractor from the constructor, so the cast holds; a
        // kind such as 3 also holds one but is reached through the default branch.
        switch (i) {
            case 0:
                ((ImageExtractor) extractor).init(output);
                return;
            case 1:
                ((ImageExtractor) extractor).init(output);
                return;
            default:
                extractor.init(output);
                return;
        }
    }

    @Override // extractors.Extractor
    public final void seek(long position, long timeUs) {
        int i = this.kind;
        Extractor extractor = this.delegate;
        switch (i) {
            case 0:
                ((ImageExtractor) extractor).seek(position, timeUs);
                return;
            case 1:
                ((ImageExtractor) extractor).seek(position, timeUs);
                return;
            default:
                extractor.seek(position, timeUs);
                return;
        }
    }

    /**
     * Exceptions from the delegate's sniff, including EOFException, reach the caller unchanged.
     */
    @Override // extractors.Extractor
    public final boolean sniff(ExtractorInput input) throws EOFException {
        int i = this.kind;
        Extractor extractor = this.delegate;
        switch (i) {
            case 0:
                return ((ImageExtractor) extractor).sniff(input);
            case 1:
                return ((ImageExtractor) extractor).sniff(input);
            default:
                return extractor.sniff(input);
        }
    }

    @Override // extractors.Extractor
    public final Extractor unwrap() {
        int i = this.kind;
        return this;
    }

    @Override // extractors.Extractor
    public final int read(ExtractorInput input, PositionHolder seekPosition) throws IOException {
        int i = this.kind;
        Extractor extractor = this.delegate;
        switch (i) {
            case 0:
                return ((ImageExtractor) extractor).read(input, seekPosition);
            case 1:
                return ((ImageExtractor) extractor).read(input, seekPosition);
            default:
                return extractor.read(input, seekPosition);
        }
    }

    @Override // extractors.Extractor
    public final void release() {
        int i = this.kind;
        Extractor extractor = this.delegate;
        // Kinds 0 and 1 do not release the delegate; every other kind calls release on it,
        // including out-of-range kinds that hold an ImageExtractor.
        switch (i) {
            case 0:
                return;
            case 1:
                return;
            default:
                extractor.release();
                return;
        }
    }
}
