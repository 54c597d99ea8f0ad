/*
 * A MixerProvider whose getMixerInfo and getMixer always report the one proxy mixer, whatever info
 * is asked for. The mixer answers getMixerInfo with INFO and each getLine with a new proxy clip.
 * Clips add to a shared static counter on start, and every other call gets a default for its
 * return type.
 */
package game;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;

import javax.sound.sampled.Clip;
import javax.sound.sampled.Mixer;
import javax.sound.sampled.spi.MixerProvider;

/**
 * A stand-in sound device for machines with none: its one mixer hands out clips that play
 * nothing and count their starts, so a test can see that the game's player reached the host.
 */
public class TestMixerProvider extends MixerProvider {
    /**
     * Tests read this; volatile makes a value written on another thread visible to them.
     */
    static volatile int clipsStarted;

    /**
     * The empty braces make an anonymous subclass, because the Mixer.Info constructor is
     * protected.
     */
    static final Mixer.Info INFO = new Mixer.Info("test mixer", "tests", "a silent sound device", "1") {};

    static final Mixer MIXER = (Mixer) Proxy.newProxyInstance(Mixer.class.getClassLoader(),
            new Class<?>[] {Mixer.class}, new InvocationHandler() {
                public Object invoke(Object proxy, Method method, Object[] args) {
                    // Matching by name alone means any getLine overload returns a clip, whatever
                    // line was requested.
                    if (method.getName().equals("getMixerInfo")) return INFO;
                    if (method.getName().equals("getLine")) return newClip();
                    return defaultValue(method.getReturnType());
                }
            });

    static Clip newClip() {
        return (Clip) Proxy.newProxyInstance(Clip.class.getClassLoader(), new Class<?>[] {Clip.class},
                new InvocationHandler() {
                    public Object invoke(Object proxy, Method method, Object[] args) {
                        // Only start counts; open, loop and stop leave the counter alone.
                        if (method.getName().equals("start")) clipsStarted++;
                        return defaultValue(method.getReturnType());
                    }
                });
    }

    static Object defaultValue(Class<?> type) {
        // Boolean queries such as isLineSupported answer true.
        if (type == boolean.class) return Boolean.TRUE;
        // A boxed zero is needed because returning null for a primitive return type makes the
        // proxy throw NullPointerException.
        if (type == int.class) return 0;
        if (type == long.class) return 0L;
        if (type == float.class) return 0f;
        // Array results, such as a Line.Info[] query, come back empty rather than null.
        if (type.isArray()) return java.lang.reflect.Array.newInstance(type.getComponentType(), 0);
        return null;
    }

    public Mixer.Info[] getMixerInfo() {
        return new Mixer.Info[] {INFO};
    }

    public Mixer getMixer(Mixer.Info info) {
        return MIXER;
    }
}
