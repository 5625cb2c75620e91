// Stand-in for the Mojang library, written for this mod's calls; not Mojang's code. MapCodec: decodes a value from the fields of a JSON object.
package com.mojang.serialization;

import java.util.Map;

public abstract class MapCodec<A> {
    public abstract A decode(Map<String, Object> input);
}
