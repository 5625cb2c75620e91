/*
 * Builds a grid-shaped city of blocks around a center point in a server world, then places
 * entities on the lots. generateCity is the only public entry point. It first raises a fixed
 * 200-layer tower at the center. It then walks a square grid of lots, and for each lot lays
 * ground, two street strips, one randomly chosen building and up to two entities, in that order.
 * Every builder is a private helper that writes blocks straight into the world with flag 2 and
 * returns nothing, so a later write to the same position replaces an earlier one. All randomness
 * comes from one static generator shared by every call.
 */
package com.lanritor.mod;

import java.util.Random;

import net.minecraft.class_1299;
import net.minecraft.class_1646;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_3218;

/**
 * All members are static and the only shared state is the generator, so each call continues the
 * same random sequence instead of restarting it.
 */
public class GothamCityGenerator {
    /**
     * Unseeded, so two calls with the same arguments generally produce different building choices,
     * heights and entity positions.
     */
    private static final Random random = new Random();

    /**
     * Radius counts lots from the center in each direction, not blocks. With radius 2 the loops
     * visit 5 x 5 = 25 cells and skip the central 3 x 3, giving 16 lots. Radius 0 or 1 skips every
     * cell and a negative radius runs no iterations, so in those cases only the central tower is
     * built.
     */
    public static void generateCity(class_3218 world, class_2338 center, int radius) {
        // Lot pitch is blockSize + streetWidth = 23 blocks: 18 for the building plot plus 5 for
        // the street strip on the lot's low-x and low-z sides.
        int blockSize = 18;
        int streetWidth = 5;
        // Every lot, street and building uses this single Y as ground level; the terrain below is
        // not read anywhere in this class.
        int baseY = center.method_10264(); // Usa la Y del centro

        // Torre Wayne en el centro
        createWayneTower(world, center.method_10263() - 10, baseY, center.method_10260() - 10, 20);

        // The central tower gets origin center-10 and size 20, so its shaft spans center-10 to
        // center+9 on both axes and its platform reaches 5 blocks further each way; the skipped 3
        // x 3 cells keep lots away from that area.
        for (int bx = -radius; bx <= radius; bx++) {
            for (int bz = -radius; bz <= radius; bz++) {
                // Saltar el centro para la torre
                if (bx >= -1 && bx <= 1 && bz >= -1 && bz <= 1) continue;

                // Lot origin, which is also the building's low corner; with a center x of 0 and bx
                // 2 this gives 0 + 2 * 23 = 46.
                int startX = center.method_10263() + bx * (blockSize + streetWidth);
                int startZ = center.method_10260() + bz * (blockSize + streetWidth);

                // Llenar el suelo bajo el bloque para evitar agujeros
                fillBlockGround(world, startX - streetWidth, startZ - streetWidth,
                               blockSize + streetWidth * 2, blockSize + streetWidth * 2, baseY);

                // Crear calles alrededor del bloque
                createStreet(world, startX - streetWidth, startZ - streetWidth,
                           blockSize + streetWidth * 2, streetWidth, baseY);
                // The two strips cover the lot's low-z edge (28 x 5) and low-x edge (5 x 28) and
                // share their 5 x 5 corner. The lot at the next grid position supplies the
                // high-side strips, starting 23 - 5 = 18 blocks past this origin, just beyond the
                // 16-wide building. The outermost row and column therefore get no high-side
                // street. Because the street is written before the building, any building block
                // that reaches into the strip, such as the wider plinth of createPantheonStyle,
                // replaces the street block.
                createStreet(world, startX - streetWidth, startZ - streetWidth,
                           streetWidth, blockSize + streetWidth * 2, baseY);

                // Generar estilo de edificio aleatorio
                int buildingType = random.nextInt(10); // 10 tipos diferentes
                // Height lies in 25..79 inclusive; the type lies in 0..9, and the default branch
                // takes 9.
                int height = 25 + random.nextInt(55);

                // Crear edificio en el bloque
                switch (buildingType) {
                    // Every builder gets size blockSize - 2 = 16, so the footprint spans the
                    // origin to origin+15 and leaves a 2-block gap before the next lot's street at
                    // origin+18.
                    case 0: createEmpireStateStyle(world, startX, baseY, startZ, blockSize - 2, height); break;
                    case 1: createChryslerStyle(world, startX, baseY, startZ, blockSize - 2, height); break;
                    case 2: createFlatironStyle(world, startX, baseY, startZ, blockSize - 2, height); break;
                    case 3: createModernGlassTower(world, startX, baseY, startZ, blockSize - 2, height); break;
                    case 4: createBrutalistTower(world, startX, baseY, startZ, blockSize - 2, height); break;
                    case 5: createArtDecoTower(world, startX, baseY, startZ, blockSize - 2, height); break;
                    // This style ignores the random height and uses its own fixed value.
                    case 6: createPantheonStyle(world, startX, baseY, startZ, blockSize - 2); break;
                    case 7: createTwinTowers(world, startX, baseY, startZ, blockSize - 2, height); break;
                    case 8: createCylindricalTower(world, startX, baseY, startZ, blockSize - 2, height); break;
                    default: createGothicTower(world, startX, baseY, startZ, blockSize - 2, height); break;
                }

                // Generar civiles
                for (int c = 0; c < 2; c++) {
                    // Each of the two attempts succeeds with probability one half, so a lot gets
                    // 0, 1 or 2 entities, one on average.
                    if (random.nextInt(2) == 0) {
                        // nextInt(5) - 2 yields -2..2, so entities land within two blocks of the
                        // lot origin, on the building's corner area or the adjacent sidewalk, at
                        // ground level baseY.
                        int offsetX = random.nextInt(streetWidth) - streetWidth / 2;
                        int offsetZ = random.nextInt(streetWidth) - streetWidth / 2;
                        spawnCivilian(world, startX + offsetX, baseY, startZ + offsetZ);
                    }
                }
            }
        }
    }

    /**
     * Lays a solid slab from y-10 to y-1 over a width x depth rectangle. generateCity passes a 28
     * x 28 square starting 5 blocks before the lot origin, so the fills of neighbouring lots
     * overlap by 5 blocks.
     */
    private static void fillBlockGround(class_3218 world, int x, int z, int width, int depth, int y) {
        // Llenar el terreno desde -10 bloques hasta el nivel dado
        for (int dx = 0; dx < width; dx++) {
            for (int dz = 0; dz < depth; dz++) {
                // Fills y-10 through y-1 with one block; the next write then replaces layer y-1
                // with the surface block, so the top layer differs from the fill beneath it.
                for (int fy = -10; fy < 0; fy++) {
                    world.method_8652(new class_2338(x + dx, y + fy, z + dz), class_2246.field_10340.method_9564(), 2);
                }
                // Capa superior justo debajo del nivel dado
                world.method_8652(new class_2338(x + dx, y - 1, z + dz), class_2246.field_10172.method_9564(), 2);
            }
        }
    }

    /**
     * Builds one rectangular street strip of width x depth. It clears 120 layers from y upward and
     * fills below, then chooses sidewalk or roadway for each column and adds lamp posts at the
     * inner sidewalk corners.
     */
    private static void createStreet(class_3218 world, int x, int z, int width, int depth, int y) {
        for (int dx = 0; dx < width; dx++) {
            for (int dz = 0; dz < depth; dz++) {
                // Limpiar el espacio hacia arriba
                for (int cy = 0; cy < 120; cy++) {
                    // Clearing runs from y to y+119 and erases earlier blocks above ground in the
                    // strip; the sidewalk block at y is written after this loop, so it survives.
                    world.method_8652(new class_2338(x + dx, y + cy, z + dz), class_2246.field_10124.method_9564(), 2);
                }

                // Llenar el suelo desde abajo
                for (int fy = -10; fy < -1; fy++) {
                    // Stops at y-2 because layer y-1 is always written below, by either the
                    // sidewalk branch or the roadway branch.
                    world.method_8652(new class_2338(x + dx, y + fy, z + dz), class_2246.field_10340.method_9564(), 2);
                }

                // Superficie de la calle (acera en los bordes)
                boolean isSidewalk = dx <= 1 || dx >= width - 2 || dz <= 1 || dz >= depth - 2;
                // The outer two rows and columns on each side count as sidewalk. With the 5-deep
                // strips that generateCity uses, rows 0, 1, 3 and 4 are sidewalk and only row 2 is
                // roadway; along the 28-long axis, dx 0, 1, 26 and 27 are sidewalk too.
                if (isSidewalk) {
                    world.method_8652(new class_2338(x + dx, y - 1, z + dz), class_2246.field_10056.method_9564(), 2);
                    // Sidewalk cells get a second block at y, so the sidewalk stands one layer
                    // higher than the roadway surface.
                    world.method_8652(new class_2338(x + dx, y, z + dz), class_2246.field_10136.method_9564(), 2);
                } else {
                    // Roadway gets only its y-1 surface, leaving the cleared space above it open.
                    world.method_8652(new class_2338(x + dx, y - 1, z + dz), class_2246.field_10038.method_9564(), 2);
                    // Línea en el centro
                    if (dx == width / 2 || dz == depth / 2) {
                        // Replaces the roadway surface on the centre row or column. For a 5-deep
                        // strip depth / 2 = 2, which is the only roadway row, so every roadway
                        // cell of such a strip takes this block.
                        world.method_8652(new class_2338(x + dx, y - 1, z + dz), class_2246.field_10542.method_9564(), 2);
                    }
                }

                // Farolas en las esquinas de la acera
                if ((dx == 1 || dx == width - 2) && (dz == 1 || dz == depth - 2)) {
                    // Posts stand where dx is 1 or width-2 and dz is 1 or depth-2. A 28 x 5 strip
                    // has dx in {1, 26} and dz in {1, 3}, giving four posts, each four blocks tall
                    // from y+1 to y+4, above the sidewalk block at y.
                    for (int h = 1; h < 5; h++) {
                        world.method_8652(new class_2338(x + dx, y + h, z + dz), class_2246.field_10576.method_9564(), 2);
                    }
                    // The cap sits at y+5, directly on top of the post.
                    world.method_8652(new class_2338(x + dx, y + 5, z + dz), class_2246.field_16541.method_9564(), 2);
                }
            }
        }
    }

    /**
     * Draws a 20-high temple: a two-layer plinth, colonnades on all four faces, a slab at
     * height-3, a stepped dome above that slab and an interior floor.
     */
    private static void createPantheonStyle(class_3218 world, int x, int y, int z, int size) {
        int height = 20;

        // The plinth extends 2 blocks beyond the footprint on every side (offsets -2..17 for size
        // 16) and writes both y-1 and y, so it also covers the two nearest rows of the lot's own
        // street strips.
        for (int dx = -2; dx < size + 2; dx++) {
            for (int dz = -2; dz < size + 2; dz++) {
                world.method_8652(new class_2338(x + dx, y - 1, z + dz), class_2246.field_9978.method_9564(), 2);
                world.method_8652(new class_2338(x + dx, y, z + dz), class_2246.field_10153.method_9564(), 2);
            }
        }

        // Columns stand on every third block. For size 16 the offsets 0, 3, ..., 15 include size-1
        // = 15, so all four corners get columns. Columns run from y+1 to y+16 (cy < height - 3 =
        // 17).
        for (int dx = 0; dx < size; dx += 3) {
            for (int cy = 1; cy < height - 3; cy++) {
                world.method_8652(new class_2338(x + dx, y + cy, z), class_2246.field_10437.method_9564(), 2);
                world.method_8652(new class_2338(x + dx, y + cy, z + size - 1), class_2246.field_10437.method_9564(), 2);
            }
        }

        // Same column spacing along the other two faces; the corners are written twice with the
        // same block.
        for (int dz = 0; dz < size; dz += 3) {
            for (int cy = 1; cy < height - 3; cy++) {
                world.method_8652(new class_2338(x, y + cy, z + dz), class_2246.field_10437.method_9564(), 2);
                world.method_8652(new class_2338(x + size - 1, y + cy, z + dz), class_2246.field_10437.method_9564(), 2);
            }
        }

        // A solid slab at y+17 caps the columns and carries the dome.
        for (int dx = 0; dx < size; dx++) {
            for (int dz = 0; dz < size; dz++) {
                world.method_8652(new class_2338(x + dx, y + height - 3, z + dz), class_2246.field_10044.method_9564(), 2);
            }
        }

        int cx = x + size / 2;
        int cz = z + size / 2;
        // For size 16 the dome is centred at offset 8 with radius 7.
        int domeRadius = size / 2 - 1;

        for (int dy = 0; dy < domeRadius; dy++) {
            // Each layer's disc radius is floor(sqrt(r^2 - dy^2)). With r 7, layers dy 0..6 get
            // radii 7, 6, 6, 6, 5, 4, 3 and are placed from y+18 to y+24, so the dome is solid and
            // narrows upward, starting directly on the slab.
            int layerRadius = (int) Math.sqrt(domeRadius * domeRadius - dy * dy);
            for (int dx = -layerRadius; dx <= layerRadius; dx++) {
                for (int dz = -layerRadius; dz <= layerRadius; dz++) {
                    // Keeps only cells inside the circle of that layer's radius, turning each
                    // square scan into a disc.
                    if (dx * dx + dz * dz <= layerRadius * layerRadius) {
                        world.method_8652(new class_2338(cx + dx, y + height - 2 + dy, cz + dz), class_2246.field_9978.method_9564(), 2);
                    }
                }
            }
        }

        // The interior floor at y+1 spans offsets 1..size-2, inside the column faces at offsets 0
        // and size-1. It is written last, over the hall's bottom layer.
        for (int dx = 1; dx < size - 1; dx++) {
            for (int dz = 1; dz < size - 1; dz++) {
                world.method_8652(new class_2338(x + dx, y + 1, z + dz), class_2246.field_10289.method_9564(), 2);
            }
        }
    }

    /**
     * Builds two identical hollow square towers set diagonally apart within the footprint, each
     * with a roof layer, plus a short solid block between their facing corners.
     */
    private static void createTwinTowers(class_3218 world, int x, int y, int z, int size, int height) {
        // For size 16 each tower is 7 wide: tower 1 covers offsets 0..6 and tower 2 covers offsets
        // 9..15 on both axes, leaving a 2-block diagonal gap.
        int towerSize = size / 2 - 1;

        // Torre 1
        for (int cy = 0; cy < height; cy++) {
            for (int dx = 0; dx < towerSize; dx++) {
                for (int dz = 0; dz < towerSize; dz++) {
                    class_2338 pos = new class_2338(x + dx, y + cy, z + dz);
                    boolean isEdge = dx == 0 || dx == towerSize - 1 || dz == 0 || dz == towerSize - 1;

                    if (isEdge) {
                        // Every third wall layer (cy 1, 4, 7, ...) uses a different block, forming
                        // horizontal bands.
                        if (cy % 3 == 1) {
                            world.method_8652(pos, class_2246.field_9997.method_9564(), 2);
                        } else {
                            world.method_8652(pos, class_2246.field_10172.method_9564(), 2);
                        }
                    } else {
                        // Interior cells are overwritten on every layer, which keeps the tower
                        // hollow.
                        world.method_8652(pos, class_2246.field_10124.method_9564(), 2);
                    }
                }
            }
        }
        for (int dx = 0; dx < towerSize; dx++) {
            for (int dz = 0; dz < towerSize; dz++) {
                // The roof sits at y+height, one layer above the last wall layer.
                world.method_8652(new class_2338(x + dx, y + height, z + dz), class_2246.field_10172.method_9564(), 2);
            }
        }

        // Torre 2
        int t2x = x + towerSize + 2;
        // Both x and z are offset by towerSize + 2, so tower 2 sits diagonal to tower 1 rather
        // than beside it.
        int t2z = z + towerSize + 2;
        for (int cy = 0; cy < height; cy++) {
            for (int dx = 0; dx < towerSize; dx++) {
                for (int dz = 0; dz < towerSize; dz++) {
                    class_2338 pos = new class_2338(t2x + dx, y + cy, t2z + dz);
                    boolean isEdge = dx == 0 || dx == towerSize - 1 || dz == 0 || dz == towerSize - 1;

                    if (isEdge) {
                        if (cy % 3 == 1) {
                            world.method_8652(pos, class_2246.field_9997.method_9564(), 2);
                        } else {
                            world.method_8652(pos, class_2246.field_10172.method_9564(), 2);
                        }
                    } else {
                        world.method_8652(pos, class_2246.field_10124.method_9564(), 2);
                    }
                }
            }
        }
        for (int dx = 0; dx < towerSize; dx++) {
            for (int dz = 0; dz < towerSize; dz++) {
                world.method_8652(new class_2338(t2x + dx, y + height, t2z + dz), class_2246.field_10172.method_9564(), 2);
            }
        }

        // Puente entre ellas
        int bridgeY = y + height / 2;
        // The connector fills offsets 7..8 on both axes, the 2 x 2 gap between tower 1's corner
        // (6,6) and tower 2's corner (9,9). It is 4 layers tall from mid-height, so with height 60
        // it spans y+30 to y+33, and it meets each tower only along a vertical edge, not a face.
        for (int dx = towerSize; dx < towerSize + 2; dx++) {
            for (int dz = towerSize; dz < towerSize + 2; dz++) {
                for (int bh = 0; bh < 4; bh++) {
                    world.method_8652(new class_2338(x + dx, bridgeY + bh, z + dz), class_2246.field_10172.method_9564(), 2);
                }
            }
        }
    }

    /**
     * Builds a hollow round tower whose ring wall alternates two blocks in horizontal bands, then
     * adds a round roof and a central mast.
     */
    private static void createCylindricalTower(class_3218 world, int x, int y, int z, int size, int height) {
        int cx = x + size / 2;
        int cz = z + size / 2;
        // For size 16 the centre is at offset 8 and the radius is 7, so the scan covers offsets
        // 1..15 of the footprint.
        int radius = size / 2 - 1;

        // Base cilíndrica
        for (int cy = 0; cy < height; cy++) {
            for (int dx = -radius; dx <= radius; dx++) {
                for (int dz = -radius; dz <= radius; dz++) {
                    double dist = Math.sqrt(dx * dx + dz * dz);

                    // A cell is wall when its distance from the centre lies in [radius-1, radius],
                    // which is 6 to 7 for radius 7. Scan cells beyond the radius fall through both
                    // branches and are left untouched.
                    if (dist <= radius && dist >= radius - 1) {
                        class_2338 pos = new class_2338(cx + dx, y + cy, cz + dz);

                        // Layers with cy mod 4 equal to 1 or 2 use the band block, so each 4-layer
                        // cycle has two band layers and two plain layers.
                        if (cy % 4 == 1 || cy % 4 == 2) {
                            world.method_8652(pos, class_2246.field_10271.method_9564(), 2);
                        } else {
                            world.method_8652(pos, class_2246.field_10107.method_9564(), 2);
                        }
                    } else if (dist < radius - 1) {
                        // Cells strictly inside the ring are cleared on every layer.
                        world.method_8652(new class_2338(cx + dx, y + cy, cz + dz), class_2246.field_10124.method_9564(), 2);
                    }
                }
            }
        }

        // Tejado
        for (int dx = -radius; dx <= radius; dx++) {
            for (int dz = -radius; dz <= radius; dz++) {
                // The roof uses the integer test dx^2 + dz^2 <= r^2, which gives a full disc at
                // y+height.
                if (dx * dx + dz * dz <= radius * radius) {
                    world.method_8652(new class_2338(cx + dx, y + height, cz + dz), class_2246.field_10107.method_9564(), 2);
                }
            }
        }

        // Antena
        for (int s = 0; s < 8; s++) {
            // The mast occupies y+height+1 to y+height+8 on the central column.
            world.method_8652(new class_2338(cx, y + height + 1 + s, cz), class_2246.field_10576.method_9564(), 2);
        }
    }

    /**
     * Builds a hollow square tower with corner pillars and patterned window bands, then adds a
     * flat roof, a pinnacle on each corner and a taller central spire.
     */
    private static void createGothicTower(class_3218 world, int x, int y, int z, int size, int height) {
        for (int cy = 0; cy < height; cy++) {
            for (int dx = 0; dx < size; dx++) {
                for (int dz = 0; dz < size; dz++) {
                    class_2338 pos = new class_2338(x + dx, y + cy, z + dz);
                    boolean isEdge = dx == 0 || dx == size - 1 || dz == 0 || dz == size - 1;
                    boolean isCorner = (dx == 0 || dx == size - 1) && (dz == 0 || dz == size - 1);

                    // The corner check comes before the edge check because every corner also
                    // satisfies isEdge.
                    if (isCorner) {
                        world.method_8652(pos, class_2246.field_28903.method_9564(), 2);
                    } else if (isEdge) {
                        // Three layers in every six (cy mod 6 in 2..4) form a band in which each
                        // cell with dx + dz divisible by 3 takes a different block; the other
                        // layers use the plain wall block only.
                        if (cy % 6 == 2 || cy % 6 == 3 || cy % 6 == 4) {
                            if ((dx + dz) % 3 == 0) {
                                world.method_8652(pos, class_2246.field_10399.method_9564(), 2);
                            } else {
                                world.method_8652(pos, class_2246.field_28900.method_9564(), 2);
                            }
                        } else {
                            world.method_8652(pos, class_2246.field_28900.method_9564(), 2);
                        }
                    } else {
                        world.method_8652(pos, class_2246.field_10124.method_9564(), 2);
                    }
                }
            }
        }

        for (int dx = 0; dx < size; dx++) {
            for (int dz = 0; dz < size; dz++) {
                world.method_8652(new class_2338(x + dx, y + height, z + dz), class_2246.field_28900.method_9564(), 2);
            }
        }

        // The corner index maps to footprint corners as 0 -> (x, z), 1 -> (x+size-1, z), 2 -> (x,
        // z+size-1), 3 -> (x+size-1, z+size-1).
        for (int corner = 0; corner < 4; corner++) {
            int cx = (corner % 2 == 0) ? x : x + size - 1;
            int cz = (corner < 2) ? z : z + size - 1;

            // Each pinnacle is 12 blocks tall, from y+height+1 to y+height+12, and is capped at
            // y+height+13.
            for (int s = 0; s < 12; s++) {
                world.method_8652(new class_2338(cx, y + height + 1 + s, cz), class_2246.field_28903.method_9564(), 2);
            }
            world.method_8652(new class_2338(cx, y + height + 13, cz), class_2246.field_28048.method_9564(), 2);
        }

        int cx = x + size / 2;
        int cz = z + size / 2;
        // The central spire runs 20 blocks, from y+height+1 to y+height+20, higher than the corner
        // pinnacles.
        for (int s = 0; s < 20; s++) {
            world.method_8652(new class_2338(cx, y + height + 1 + s, cz), class_2246.field_28903.method_9564(), 2);
        }
    }

    /**
     * Builds a hollow tower that steps inward twice, at one third and two thirds of its height,
     * then adds a roof and a central mast.
     */
    private static void createEmpireStateStyle(class_3218 world, int x, int y, int z, int size, int height) {
        // These three track the current footprint as it shrinks and are updated together so each
        // setback stays centred.
        int currentSize = size;
        int currentX = x;
        int currentZ = z;

        for (int cy = 0; cy < height; cy++) {
            // Integer division picks the setback layers: for height 60 they are cy 20 and 40, and
            // for height 25 they are 8 and 16.
            if (cy == height / 3 || cy == height * 2 / 3) {
                // The full current footprint is first written solid at this layer. The walls and
                // interior of the narrower footprint, written below at the same cy, then replace
                // its inner part, so only the outer one-block ring remains as a ledge.
                for (int dx = 0; dx < currentSize; dx++) {
                    for (int dz = 0; dz < currentSize; dz++) {
                        world.method_8652(new class_2338(currentX + dx, y + cy, currentZ + dz), class_2246.field_9978.method_9564(), 2);
                    }
                }
                // Shrinking by 2 while moving the origin by 1 trims one block from each side, so a
                // size of 16 goes 16, 14, 12. The lower bound of 4 is not reached from 16.
                currentSize -= 2;
                currentX++;
                currentZ++;
                if (currentSize < 4) currentSize = 4;
            }

            for (int dx = 0; dx < currentSize; dx++) {
                for (int dz = 0; dz < currentSize; dz++) {
                    class_2338 pos = new class_2338(currentX + dx, y + cy, currentZ + dz);
                    boolean isEdge = dx == 0 || dx == currentSize - 1 || dz == 0 || dz == currentSize - 1;

                    if (isEdge) {
                        // Two of every four wall layers use the band block.
                        if (cy % 4 == 1 || cy % 4 == 2) {
                            world.method_8652(pos, class_2246.field_9996.method_9564(), 2);
                        } else {
                            world.method_8652(pos, class_2246.field_9978.method_9564(), 2);
                        }
                    } else {
                        world.method_8652(pos, class_2246.field_10124.method_9564(), 2);
                    }
                }
            }
        }

        // The roof uses the final, smallest footprint.
        for (int dx = 0; dx < currentSize; dx++) {
            for (int dz = 0; dz < currentSize; dz++) {
                world.method_8652(new class_2338(currentX + dx, y + height, currentZ + dz), class_2246.field_9978.method_9564(), 2);
            }
        }

        int cx = currentX + currentSize / 2;
        int cz = currentZ + currentSize / 2;
        // A 15-block mast stands above the centre of that final footprint, which follows the
        // shifted origin.
        for (int s = 0; s < 15; s++) {
            world.method_8652(new class_2338(cx, y + height + 1 + s, cz), class_2246.field_10085.method_9564(), 2);
        }
    }

    /**
     * Builds a hollow square tower with distinct corner pillars and banded walls, then adds a
     * roof, a stepped solid crown and a spire.
     */
    private static void createChryslerStyle(class_3218 world, int x, int y, int z, int size, int height) {
        for (int cy = 0; cy < height; cy++) {
            for (int dx = 0; dx < size; dx++) {
                for (int dz = 0; dz < size; dz++) {
                    class_2338 pos = new class_2338(x + dx, y + cy, z + dz);
                    boolean isEdge = dx == 0 || dx == size - 1 || dz == 0 || dz == size - 1;
                    boolean isCorner = (dx == 0 || dx == size - 1) && (dz == 0 || dz == size - 1);

                    if (isCorner) {
                        world.method_8652(pos, class_2246.field_10346.method_9564(), 2);
                    } else if (isEdge) {
                        // One wall layer in three (cy 1, 4, 7, ...) uses the band block.
                        if (cy % 3 == 1) {
                            world.method_8652(pos, class_2246.field_10271.method_9564(), 2);
                        } else {
                            world.method_8652(pos, class_2246.field_10093.method_9564(), 2);
                        }
                    } else {
                        world.method_8652(pos, class_2246.field_10124.method_9564(), 2);
                    }
                }
            }
        }

        for (int dx = 0; dx < size; dx++) {
            for (int dz = 0; dz < size; dz++) {
                world.method_8652(new class_2338(x + dx, y + height, z + dz), class_2246.field_10093.method_9564(), 2);
            }
        }

        int cx = x + size / 2;
        int cz = z + size / 2;
        // Crown layers have half-width 4 - layer/2, which gives 4, 4, 3, 3, 2, 2, 1, 1. Their
        // squares are 9, 9, 7, 7, 5, 5, 3 and 3 wide, stacked from y+height+1 to y+height+8.
        for (int layer = 0; layer < 8; layer++) {
            int crownSize = 4 - layer / 2;
            for (int dx = -crownSize; dx <= crownSize; dx++) {
                for (int dz = -crownSize; dz <= crownSize; dz++) {
                    world.method_8652(new class_2338(cx + dx, y + height + 1 + layer, cz + dz), class_2246.field_10006.method_9564(), 2);
                }
            }
        }

        // The spire starts at y+height+9, directly above the last crown layer, and runs to
        // y+height+18.
        for (int s = 0; s < 10; s++) {
            world.method_8652(new class_2338(cx, y + height + 9 + s, cz), class_2246.field_27171.method_9564(), 2);
        }
    }

    /**
     * Builds a square tower with its far corner cut off diagonally, plus a roof of the same plan.
     */
    private static void createFlatironStyle(class_3218 world, int x, int y, int z, int size, int height) {
        for (int cy = 0; cy < height; cy++) {
            for (int dx = 0; dx < size; dx++) {
                for (int dz = 0; dz < size; dz++) {
                    // Only cells with dx + dz <= size + 2 are written. For size 16 that is a sum
                    // of at most 18, so cells beyond that diagonal keep whatever was there.
                    if (dx + dz <= size + 2) {
                        class_2338 pos = new class_2338(x + dx, y + cy, z + dz);
                        // Walls are the dx = 0 and dz = 0 faces plus every cell with dx + dz from
                        // size to size + 2, so the cut face is a diagonal band three cells thick.
                        // For example, (15, 0) is wall because dz = 0, (15, 3) is wall with sum
                        // 18, and (15, 4) with sum 19 is skipped.
                        boolean isEdge = dx == 0 || dz == 0 || dx + dz >= size;

                        if (isEdge) {
                            // Uses the same two-in-four layer banding as the other towers, here on
                            // the wedge walls.
                            if (cy % 4 == 1 || cy % 4 == 2) {
                                world.method_8652(pos, class_2246.field_10073.method_9564(), 2);
                            } else {
                                world.method_8652(pos, class_2246.field_10104.method_9564(), 2);
                            }
                        } else {
                            world.method_8652(pos, class_2246.field_10124.method_9564(), 2);
                        }
                    }
                }
            }
        }

        // The roof applies the same dx + dz <= size + 2 mask.
        for (int dx = 0; dx < size; dx++) {
            for (int dz = 0; dz < size; dz++) {
                if (dx + dz <= size + 2) {
                    world.method_8652(new class_2338(x + dx, y + height, z + dz), class_2246.field_10104.method_9564(), 2);
                }
            }
        }
    }

    /**
     * Builds a hollow square tower whose walls cycle through three blocks in diagonal stripes,
     * with interior floors every five layers, a roof and a marking on top.
     */
    private static void createModernGlassTower(class_3218 world, int x, int y, int z, int size, int height) {
        for (int cy = 0; cy < height; cy++) {
            for (int dx = 0; dx < size; dx++) {
                for (int dz = 0; dz < size; dz++) {
                    class_2338 pos = new class_2338(x + dx, y + cy, z + dz);
                    boolean isEdge = dx == 0 || dx == size - 1 || dz == 0 || dz == size - 1;

                    if (isEdge) {
                        // (cy + dx + dz) mod 3 shifts by one per layer and per cell, so the three
                        // wall blocks form diagonal stripes across each face.
                        if ((cy + dx + dz) % 3 == 0) {
                            world.method_8652(pos, class_2246.field_10060.method_9564(), 2); // Vidrio azul
                        } else if ((cy + dx + dz) % 3 == 1) {
                            world.method_8652(pos, class_2246.field_10248.method_9564(), 2); // Vidrio negro
                        } else {
                            world.method_8652(pos, class_2246.field_10271.method_9564(), 2);
                        }
                    } else {
                        world.method_8652(pos, class_2246.field_10124.method_9564(), 2);
                        // Pisos intermedios cada 5 niveles
                        if (cy % 5 == 0 && cy > 0) {
                            // Layers 5, 10, 15, ... get a solid interior floor that replaces the
                            // cleared cell just written; layer 0 stays open.
                            world.method_8652(pos, class_2246.field_10107.method_9564(), 2);
                        }
                    }
                }
            }
        }

        // Cornisa
        for (int dx = 0; dx < size; dx++) {
            // The roof layer covers the whole footprint at y+height. The marking below is written
            // afterwards on the same layer and replaces part of it.
            for (int dz = 0; dz < size; dz++) {
                world.method_8652(new class_2338(x + dx, y + height, z + dz), class_2246.field_10107.method_9564(), 2);
            }
        }

        // Helipuerto en el techo
        int cx = x + size / 2;
        int cz = z + size / 2;
        // The seven cells cover the 3 x 3 square around the centre except (cx, cz-1) and (cx,
        // cz+1). They form an H: two lines along z at cx-1 and cx+1, joined by the middle cell at
        // cz.
        world.method_8652(new class_2338(cx - 1, y + height, cz), class_2246.field_10542.method_9564(), 2);
        world.method_8652(new class_2338(cx + 1, y + height, cz), class_2246.field_10542.method_9564(), 2);
        world.method_8652(new class_2338(cx, y + height, cz), class_2246.field_10542.method_9564(), 2);
        world.method_8652(new class_2338(cx - 1, y + height, cz - 1), class_2246.field_10542.method_9564(), 2);
        world.method_8652(new class_2338(cx + 1, y + height, cz - 1), class_2246.field_10542.method_9564(), 2);
        world.method_8652(new class_2338(cx - 1, y + height, cz + 1), class_2246.field_10542.method_9564(), 2);
        world.method_8652(new class_2338(cx + 1, y + height, cz + 1), class_2246.field_10542.method_9564(), 2);
    }

    /**
     * Builds a hollow square tower with sparsely patterned walls, ledges projecting from two faces
     * every ten layers, a flat roof and two single blocks on the roof.
     */
    private static void createBrutalistTower(class_3218 world, int x, int y, int z, int size, int height) {
        for (int cy = 0; cy < height; cy++) {
            for (int dx = 0; dx < size; dx++) {
                for (int dz = 0; dz < size; dz++) {
                    class_2338 pos = new class_2338(x + dx, y + cy, z + dz);
                    boolean isEdge = dx == 0 || dx == size - 1 || dz == 0 || dz == size - 1;

                    if (isEdge) {
                        // Hormigón brutalista con patrones
                        if (cy % 5 == 2 && (dx + dz) % 4 == 0) {
                            // Pattern cells need cy mod 5 = 2 and dx + dz divisible by 4, so one
                            // layer in five gets a sparse dotted pattern.
                            world.method_8652(pos, class_2246.field_10555.method_9564(), 2);
                        } else {
                            world.method_8652(pos, class_2246.field_10038.method_9564(), 2);
                        }
                    } else {
                        world.method_8652(pos, class_2246.field_10124.method_9564(), 2);
                    }
                }
            }

            // Balcones sobresalientes cada 10 pisos
            if (cy % 10 == 0 && cy > 0) {
                // Projections run from x-1 to x+size along the z-1 and z+size faces only, one
                // block outside the footprint, at layers 10, 20, 30, ...; the x faces get none.
                for (int dx = -1; dx <= size; dx++) {
                    world.method_8652(new class_2338(x + dx, y + cy, z - 1), class_2246.field_10038.method_9564(), 2);
                    world.method_8652(new class_2338(x + dx, y + cy, z + size), class_2246.field_10038.method_9564(), 2);
                }
            }
        }

        // Techo plano brutalista
        for (int dx = 0; dx < size; dx++) {
            for (int dz = 0; dz < size; dz++) {
                world.method_8652(new class_2338(x + dx, y + height, z + dz), class_2246.field_10038.method_9564(), 2);
            }
        }

        // Tanques de agua en el techo
        world.method_8652(new class_2338(x + 2, y + height + 1, z + 2), class_2246.field_10085.method_9564(), 2);
        // The two roof blocks sit at opposite corners, inset 2 from the edges, at offsets (2, 2)
        // and (size-3, size-3), which is (13, 13) for size 16.
        world.method_8652(new class_2338(x + size - 3, y + height + 1, z + size - 3), class_2246.field_10085.method_9564(), 2);
    }

    /**
     * Builds a hollow square tower with banded corner pillars and banded walls, then adds a roof
     * and a stepped solid pyramid on top.
     */
    private static void createArtDecoTower(class_3218 world, int x, int y, int z, int size, int height) {
        for (int cy = 0; cy < height; cy++) {
            for (int dx = 0; dx < size; dx++) {
                for (int dz = 0; dz < size; dz++) {
                    class_2338 pos = new class_2338(x + dx, y + cy, z + dz);
                    boolean isEdge = dx == 0 || dx == size - 1 || dz == 0 || dz == size - 1;
                    boolean isCorner = (dx == 0 || dx == size - 1) && (dz == 0 || dz == size - 1);

                    if (isCorner) {
                        // Esquinas decorativas art deco
                        if (cy % 6 < 2) {
                            // Corners take this block on two layers of every six (cy mod 6 of 0 or
                            // 1) and the main facing block otherwise.
                            world.method_8652(pos, class_2246.field_10205.method_9564(), 2); // Bloque de oro
                        } else {
                            world.method_8652(pos, class_2246.field_10297.method_9564(), 2);
                        }
                    } else if (isEdge) {
                        // Patrón geométrico Art Deco
                        if (cy % 4 == 1 || cy % 4 == 2) {
                            // Walls alternate two band layers and two plain layers in each cycle
                            // of four.
                            world.method_8652(pos, class_2246.field_10227.method_9564(), 2);
                        } else {
                            world.method_8652(pos, class_2246.field_10297.method_9564(), 2);
                        }
                    } else {
                        world.method_8652(pos, class_2246.field_10124.method_9564(), 2);
                    }
                }
            }
        }

        // Cornisa decorativa
        for (int dx = 0; dx < size; dx++) {
            for (int dz = 0; dz < size; dz++) {
                world.method_8652(new class_2338(x + dx, y + height, z + dz), class_2246.field_10297.method_9564(), 2);
            }
        }

        // Torre decorativa en el centro del techo
        int cx = x + size / 2;
        int cz = z + size / 2;
        // Pyramid layers have half-width 2 - layer/2, which gives 2, 2, 1, 1, 0: squares of 5, 5,
        // 3, 3 and 1 from y+height+1 to y+height+5.
        for (int layer = 0; layer < 5; layer++) {
            for (int dx = -2 + layer / 2; dx <= 2 - layer / 2; dx++) {
                for (int dz = -2 + layer / 2; dz <= 2 - layer / 2; dz++) {
                    world.method_8652(new class_2338(cx + dx, y + height + 1 + layer, cz + dz), class_2246.field_10205.method_9564(), 2);
                }
            }
        }
    }

    /**
     * Creates one entity of the type held by class_1299.field_6077 for this world, positions it,
     * and adds it to the world.
     */
    private static void spawnCivilian(class_3218 world, int x, int y, int z) {
        class_1646 villager = class_1299.field_6077.method_5883(world);
        // A null result skips the entity silently instead of failing the whole generation.
        if (villager != null) {
            // Uses the integer coordinates as given, with a random first angle in [0, 360) and 0
            // as the second.
            villager.method_5808(x, y, z, random.nextFloat() * 360, 0);
            world.method_8649(villager);
        }
    }

    /**
     * Builds the central 200-layer tower: a wide platform, a hollow shaft that steps in three
     * times, a roof, a 40-block mast with a tip block, and two short vertical strips near the top.
     */
    private static void createWayneTower(class_3218 world, int x, int y, int z, int size) {
        int height = 200;

        // Base ancha y plataforma
        for (int dx = -5; dx < size + 5; dx++) {
            // The platform spans 5 blocks beyond the shaft on every side (30 x 30 for size 20). It
            // is filled from y-10 to y-2 and surfaced at y-1, as in fillBlockGround.
            for (int dz = -5; dz < size + 5; dz++) {
                // Llenar con piedra desde abajo
                for (int fy = -10; fy < 0; fy++) {
                    world.method_8652(new class_2338(x + dx, y + fy, z + dz), class_2246.field_10340.method_9564(), 2);
                }
                world.method_8652(new class_2338(x + dx, y - 1, z + dz), class_2246.field_23873.method_9564(), 2);
            }
        }

        // Torre Art Deco principal
        int currentSize = size;
        int currentX = x;
        int currentZ = z;

        for (int cy = 0; cy < height; cy++) {
            // Setbacks fall at cy 50, 100 and 150 for height 200. As in createEmpireStateStyle,
            // each writes a solid layer before shrinking, and the smaller shaft's layer replaces
            // its centre, leaving a one-block ledge.
            if (cy == height / 4 || cy == height / 2 || cy == height * 3 / 4) {
                for (int dx = 0; dx < currentSize; dx++) {
                    for (int dz = 0; dz < currentSize; dz++) {
                        world.method_8652(new class_2338(currentX + dx, y + cy, currentZ + dz), class_2246.field_23873.method_9564(), 2);
                    }
                }
                // The footprint goes 20, 18, 16, 14 while the origin moves inward by one per step,
                // which keeps the shaft centred. The lower bound of 6 is not reached from 20.
                currentSize -= 2;
                currentX++;
                currentZ++;
                if (currentSize < 6) currentSize = 6;
            }

            for (int dx = 0; dx < currentSize; dx++) {
                for (int dz = 0; dz < currentSize; dz++) {
                    class_2338 pos = new class_2338(currentX + dx, y + cy, currentZ + dz);
                    boolean isEdge = dx == 0 || dx == currentSize - 1 || dz == 0 || dz == currentSize - 1;
                    boolean isCorner = (dx == 0 || dx == currentSize - 1) && (dz == 0 || dz == currentSize - 1);

                    // Corner pillars use the same block as the ledges and the platform surface.
                    if (isCorner) {
                        world.method_8652(pos, class_2246.field_23873.method_9564(), 2);
                    } else if (isEdge) {
                        // Two layers of each four-layer cycle use the band block.
                        if (cy % 4 == 1 || cy % 4 == 2) {
                            world.method_8652(pos, class_2246.field_10248.method_9564(), 2);
                        } else {
                            world.method_8652(pos, class_2246.field_10458.method_9564(), 2);
                        }
                    } else {
                        world.method_8652(pos, class_2246.field_10124.method_9564(), 2);
                    }
                }
            }
        }

        // Techo
        for (int dx = 0; dx < currentSize; dx++) {
            for (int dz = 0; dz < currentSize; dz++) {
                // With size 20, the roof covers the final 14 x 14 footprint at y+200.
                world.method_8652(new class_2338(currentX + dx, y + height, currentZ + dz), class_2246.field_23873.method_9564(), 2);
            }
        }

        // Antena central
        int cx = currentX + currentSize / 2;
        int cz = currentZ + currentSize / 2;
        // The mast runs from y+height+1 to y+height+40, and the tip block goes on top at
        // y+height+41.
        for (int s = 0; s < 40; s++) {
            world.method_8652(new class_2338(cx, y + height + 1 + s, cz), class_2246.field_10085.method_9564(), 2);
        }

        // Bloque en la punta de la antena
        world.method_8652(new class_2338(cx, y + height + 41, cz), class_2246.field_10174.method_9564(), 2);

        // Ventanas iluminadas estilo Wayne
        for (int i = 0; i < 5; i++) {
            // Two 5-block vertical strips, from y+height-10 to y+height-6, sit in the middle of
            // the low-x and high-x faces of the top section. They replace wall blocks written by
            // the shaft loop, so they must come after it.
            world.method_8652(new class_2338(currentX, y + height - 10 + i, currentZ + currentSize / 2), class_2246.field_10171.method_9564(), 2);
            world.method_8652(new class_2338(currentX + currentSize - 1, y + height - 10 + i, currentZ + currentSize / 2), class_2246.field_10171.method_9564(), 2);
        }
    }
}
