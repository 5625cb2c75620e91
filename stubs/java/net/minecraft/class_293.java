// Stand-in for the host, written for this mod's calls; not Minecraft's code. VertexFormat and its DrawMode.
package net.minecraft;

public record class_293(String name) {
    public enum class_5596 {
        field_27379(3),
        field_27382(4);

        public final int verticesPerShape;

        class_5596(int verticesPerShape) {
            this.verticesPerShape = verticesPerShape;
        }
    }
}
