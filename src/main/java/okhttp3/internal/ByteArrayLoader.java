/*
 * Turns in-memory byte arrays into Glide load data. One factory converts the bytes to a ByteBuffer
 * and the other to an InputStream. buildLoadData pairs an ObjectKey made from the array with a
 * fetcher that holds both the array and the chosen converter. The fetcher converts the bytes and
 * hands them to the callback inside loadData.
 */
package okhttp3.internal;

import com.bumptech.glide.load.DataSource;
import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.nio.ByteBuffer;

public class ByteArrayLoader<Data> implements ModelLoader<byte[], Data> {
    private final Converter<Data> converter;

    public static class ByteBufferFactory implements ModelLoaderFactory<byte[], ByteBuffer> {
        @Override
        public ModelLoader<byte[], ByteBuffer> build(LoaderFactoryContext context) {
            return new ByteArrayLoader<>(new Converter<ByteBuffer>() {
                @Override
                public ByteBuffer convert(byte[] model) {
                    // ByteBuffer.wrap shares the array rather than copying it, so later writes to
                    // the array show through the buffer.
                    return ByteBuffer.wrap(model);
                }

                @Override
                public Class<ByteBuffer> getDataClass() {
                    return ByteBuffer.class;
                }
            });
        }
    }

    public interface Converter<Data> {
        Data convert(byte[] model);

        Class<Data> getDataClass();
    }

    public static class InputStreamFactory implements ModelLoaderFactory<byte[], InputStream> {
        @Override
        public ModelLoader<byte[], InputStream> build(LoaderFactoryContext context) {
            return new ByteArrayLoader<>(new Converter<InputStream>() {
                @Override
                public InputStream convert(byte[] model) {
                    // ByteArrayInputStream reads straight from the given array, so changes made to
                    // the array before reading are seen by the reader.
                    return new ByteArrayInputStream(model);
                }

                @Override
                public Class<InputStream> getDataClass() {
                    return InputStream.class;
                }
            });
        }
    }

    private static class ByteArrayFetcher<Data> implements DataFetcher<Data> {
        private final Converter<Data> converter;
        private final byte[] data;

        ByteArrayFetcher(byte[] data, Converter<Data> converter) {
            this.data = data;
            this.converter = converter;
        }

        @Override
        public void cancel() {
        }

        @Override
        public void cleanup() {
        }

        @Override
        public Class<Data> getDataClass() {
            return this.converter.getDataClass();
        }

        @Override
        public DataSource getDataSource() {
            // Reported as local because the bytes are already in memory when the load begins.
            return DataSource.LOCAL;
        }

        @Override
        public void loadData(Priority priority, DataFetcher.DataCallback<? super Data> callback) {
            // The callback runs on the caller's thread before loadData returns; an exception from
            // convert propagates to the caller instead of reaching the callback.
            callback.onDataReady(this.converter.convert(this.data));
        }
    }

    public ByteArrayLoader(Converter<Data> converter) {
        this.converter = converter;
    }

    @Override
    public ModelLoader.LoadData<Data> buildLoadData(byte[] model, int width, int height, Options options) {
        return new ModelLoader.LoadData<>(new ObjectKey(model), new ByteArrayFetcher(model, this.converter));
    }

    @Override
    public boolean handles(byte[] model) {
        // Accepts every array, including an empty one.
        return true;
    }
}
