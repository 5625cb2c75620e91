// Stand-in for the Mojang library, written for this mod's calls; not Mojang's code. RecordCodecBuilder: a decoder of one field of a record, and the
// builder that applies a constructor to the decoded fields.
package com.mojang.serialization.codecs;

import com.mojang.serialization.MapCodec;
import java.util.Map;
import java.util.function.Function;

public final class RecordCodecBuilder<O, F> {
    private final Function<Map<String, Object>, F> decoder;

    private RecordCodecBuilder(Function<Map<String, Object>, F> decoder) {
        this.decoder = decoder;
    }

    public static <O, F> RecordCodecBuilder<O, F> point(F value) {
        return new RecordCodecBuilder<>(input -> value);
    }

    public static <O> MapCodec<O> mapCodec(Function<Instance<O>, ? extends RecordCodecBuilder<O, O>> builder) {
        RecordCodecBuilder<O, O> built = builder.apply(new Instance<>());
        return new MapCodec<>() {
            @Override
            public O decode(Map<String, Object> input) {
                return built.decoder.apply(input);
            }
        };
    }

    public static final class Instance<O> {
        public <T1> P1<O, T1> group(RecordCodecBuilder<O, T1> t1) {
            return new P1<>(t1);
        }

        public <A> RecordCodecBuilder<O, A> stable(A value) {
            return point(value);
        }
    }

    public static final class P1<O, T1> {
        private final RecordCodecBuilder<O, T1> t1;

        private P1(RecordCodecBuilder<O, T1> t1) {
            this.t1 = t1;
        }

        public <R> RecordCodecBuilder<O, R> apply(Instance<O> instance, RecordCodecBuilder<O, Function<T1, R>> function) {
            return new RecordCodecBuilder<>(input -> function.decoder.apply(input).apply(t1.decoder.apply(input)));
        }
    }
}
