// Stand-in for the host, written for this mod's calls; not Minecraft's code. TextureManager: textures load from assets/NS/PATH on the classpath; a missing one is an error.
package net.minecraft;

import java.awt.image.BufferedImage;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.util.HashMap;
import java.util.Map;
import javax.imageio.ImageIO;

public final class class_1060 {
    private static final Map<class_2960, BufferedImage> LOADED = new HashMap<>();

    public static BufferedImage load(class_2960 id) {
        return LOADED.computeIfAbsent(id, key -> {
            String path = "assets/" + key.namespace() + "/" + key.path();
            try (InputStream in = Thread.currentThread().getContextClassLoader().getResourceAsStream(path)) {
                if (in == null) {
                    throw new IllegalStateException("Missing texture " + key);
                }
                return ImageIO.read(in);
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        });
    }
}
