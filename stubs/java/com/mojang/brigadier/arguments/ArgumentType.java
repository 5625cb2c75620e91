// Stand-in for the Mojang library, written for this mod's calls; not Mojang's code. Brigadier's ArgumentType: parses one word.
package com.mojang.brigadier.arguments;

import com.mojang.brigadier.exceptions.CommandSyntaxException;

public interface ArgumentType<T> {
    T parse(String word) throws CommandSyntaxException;
}
