/*
 * Builds a flat, repeating city block by block, with no noise. method_12110 visits the 256 columns
 * of a chunk, and generateColumn lays a base and then picks one of three paths for the rest of the
 * column: the tower plaza around the origin, a street strip, or a building lot on a 25-block grid.
 * Building height and type come from Random instances seeded only by lot coordinates. A lot that
 * crosses chunk borders therefore gets the same height, type and blocks in every chunk that holds
 * part of it. The other overrides return fixed values or leave the chunk as it is.
 */
package com.lanritor.mod;

import com.mojang.serialization.MapCodec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import java.util.List;
import java.util.Random;
import java.util.concurrent.CompletableFuture;

import net.minecraft.class_1959;
import net.minecraft.class_1972;
import net.minecraft.class_1992;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_2680;
import net.minecraft.class_2791;
import net.minecraft.class_2794;
import net.minecraft.class_2893;
import net.minecraft.class_2902;
import net.minecraft.class_3233;
import net.minecraft.class_4543;
import net.minecraft.class_4966;
import net.minecraft.class_5138;
import net.minecraft.class_5539;
import net.minecraft.class_6748;
import net.minecraft.class_6880;
import net.minecraft.class_6903;
import net.minecraft.class_7138;

/**
 * Has no instance fields, so every placed block depends only on world coordinates and the
 * constants below.
 */
public class GothamChunkGenerator extends class_2794 {

    /**
     * The codec has a single field, and its decoded value goes straight to the constructor;
     * method_28506 hands back this shared instance.
     */
    public static final MapCodec<GothamChunkGenerator> CODEC = RecordCodecBuilder.mapCodec(instance ->
            instance.group(
                    class_6903.method_46637(class_1972.field_9451)
            ).apply(instance, instance.stable(GothamChunkGenerator::new))
    );

    /**
     * Street strips take positions 0..4 of each cell on each axis. generateStreetColumn derives
     * its sidewalk edges (STREET_WIDTH - 2) and center line (STREET_WIDTH / 2) from this value.
     */
    private static final int STREET_WIDTH = 5;
    /**
     * Lot width after the street strip. generateBuildingColumn builds only BLOCK_SIZE - 2 = 18 of
     * it, so lot offsets 18 and 19 keep just foundation and surface.
     */
    private static final int BLOCK_SIZE = 20;
    /**
     * Grid period of 25: cellX and cellZ number the cells, and inCellX and inCellZ run 0..24
     * inside one.
     */
    private static final int CELL_SIZE = BLOCK_SIZE + STREET_WIDTH;

    // Bedrock at y=0 and stone up to y=53 below the surface
    private static final int BASE_Y = 64; // Surface level (above ground)

    /**
     * Wraps the decoded biome in class_1992 before passing it to the superclass.
     */
    public GothamChunkGenerator(class_6880<class_1959> biome) {
        super(new class_1992(biome));
    }

    @Override
    protected MapCodec<? extends class_2794> method_28506() {
        return CODEC;
    }

    /**
     * The body is empty, so this call leaves the chunk exactly as method_12110 built it.
     */
    @Override
    public void method_12108(class_3233 chunkRegion, long seed, class_7138 noiseConfig, class_4543 biomeAccess, class_5138 structureAccessor, class_2791 chunk, class_2893.class_2894 carverStep) {
    }

    @Override
    public void method_12110(class_3233 region, class_5138 structures, class_7138 noiseConfig, class_2791 chunk) {
        // Chunk coordinates from chunk.method_12004(); world column = chunk * 16 + local, so chunk
        // -1, column 0 is world -16.
        int chunkX = chunk.method_12004().field_9181;
        int chunkZ = chunk.method_12004().field_9180;
        // The seed depends only on the chunk coordinates; the long multipliers widen int chunkX
        // before multiplying. Lot data does not come from this generator but from the per-cell
        // seeds in getBuildingHeight and getBuildingType.
        Random random = new Random(chunkX * 341873128712L + chunkZ * 132897987541L);

        for (int x = 0; x < 16; x++) {
            for (int z = 0; z < 16; z++) {
                int worldX = chunkX * 16 + x;
                int worldZ = chunkZ * 16 + z;
                generateColumn(chunk, worldX, worldZ, random);
            }
        }
    }

    /**
     * The order matters: the base fill covers y 0..53, and every later branch writes only from y =
     * 54 up, so the branches never need to repeat the base.
     */
    private void generateColumn(class_2791 chunk, int worldX, int worldZ, Random random) {
        // & 15 maps any world coordinate to 0..15, negatives included: worldX = -1 gives 15, which
        // is the last column of chunk -1.
        int localX = worldX & 15;
        int localZ = worldZ & 15;

        // ===== Bedrock + Stone from y=0 to y=53 =====
        // Bedrock at y=0
        // Stone from y=1 to y=53
        for (int y = 0; y < 54; y++) {
            // Index 0 gets field_9987 and 1..53 get field_10340. That is 54 levels under the
            // foundation that the street, lot and plaza code starts at y = 54.
            if (y == 0) {
                chunk.method_12010(new class_2338(localX, y, localZ), class_2246.field_9987.method_9564(), false);
            } else {
                chunk.method_12010(new class_2338(localX, y, localZ), class_2246.field_10340.method_9564(), false);
            }
        }

        // ===== WAYNE TOWER: Special generation at (0, 0) =====
        int wayneTowerHalf = 20; // 40 block wide plaza
        // The square spans -20..19 on both axes, 40 wide. This matches the 40-wide lowest section
        // in generateWayneTowerColumn, so every plaza column sits inside the tower base.
        boolean isInWayneTower = worldX >= -wayneTowerHalf && worldX < wayneTowerHalf &&
                worldZ >= -wayneTowerHalf && worldZ < wayneTowerHalf;

        // Returning here skips the grid, so grid cells overlapping this square get neither street
        // nor building columns inside it.
        if (isInWayneTower) {
            generateWayneTowerColumn(chunk, localX, localZ, worldX, worldZ);
            return;
        }

        // Determine cell and local position
        int cellX = Math.floorDiv(worldX, CELL_SIZE);
        // floorDiv and floorMod keep the grid continuous across zero. worldX = -1 gives cell -1
        // and inCell 24, where / and % would give 0 and -1. worldX = 30 gives cell 1 and inCell 5.
        int cellZ = Math.floorDiv(worldZ, CELL_SIZE);
        int inCellX = Math.floorMod(worldX, CELL_SIZE);
        int inCellZ = Math.floorMod(worldZ, CELL_SIZE);

        // Being on the street along either axis is enough. Each cell therefore has an L of street
        // along its low-x and low-z sides, and the 5x5 overlap at inCell 0..4 on both axes is the
        // intersection.
        boolean isStreetX = inCellX < STREET_WIDTH;
        boolean isStreetZ = inCellZ < STREET_WIDTH;
        boolean isStreet = isStreetX || isStreetZ;

        if (isStreet) {
            // Street/intersection - generate road surface
            generateStreetColumn(chunk, localX, localZ, inCellX, inCellZ, isStreetX, isStreetZ);
        } else {
            // Building area
            int buildingX = inCellX - STREET_WIDTH;
            // Rebases the lot so it starts at 0: inCellZ 5..24 becomes 0..19.
            int buildingZ = inCellZ - STREET_WIDTH;

            // Both values depend only on the cell. Every column of a lot agrees on them, whichever
            // chunk it is generated in.
            int buildingHeight = getBuildingHeight(cellX, cellZ);
            int buildingType = getBuildingType(cellX, cellZ);

            generateBuildingColumn(chunk, localX, localZ, buildingX, buildingZ, buildingHeight, buildingType, cellX, cellZ);
        }
    }

    /**
     * A fresh Random seeded from the XOR of two cell products is created on every call, and only
     * its first draw is used. The same cell therefore always gives the same height, across
     * columns, chunks and runs.
     */
    private int getBuildingHeight(int cellX, int cellZ) {
        Random r = new Random((long) cellX * 73856093L ^ (long) cellZ * 19349663L);
        return 30 + r.nextInt(50); // 30-79 block tall buildings
    }

    /**
     * Uses the same scheme as getBuildingHeight with different multipliers, so type and height
     * come from separate seeds. The 0..12 result selects the palette cases and the generateRooftop
     * case.
     */
    private int getBuildingType(int cellX, int cellZ) {
        Random r = new Random((long) cellX * 83492791L ^ (long) cellZ * 47582917L);
        return r.nextInt(13); // 13 different types
    }

    /**
     * The plaza is centered on the origin, so worldX and worldZ double as offsets from the tower
     * axis. The plaza fill covers y 54..63 and its floor replaces level 63. Above that come 280
     * shell levels from BASE_Y, then a roof, spire and tip, each limited by the column's offset.
     */
    private void generateWayneTowerColumn(class_2791 chunk, int localX, int localZ, int worldX, int worldZ) {
        int towerHeight = 280; // Up to 280 blocks above y=64

        int dx = worldX; // Distance from center
        int dz = worldZ;

        // Plaza at ground level (y=64)
        for (int y = BASE_Y - 10; y < BASE_Y; y++) {
            // Fill under plaza
            chunk.method_12010(new class_2338(localX, y, localZ), class_2246.field_10340.method_9564(), false);
        }

        // Plaza floor
        chunk.method_12010(new class_2338(localX, BASE_Y - 1, localZ), class_2246.field_23873.method_9564(), false);

        // Tower with setbacks
        for (int y = 0; y < towerHeight; y++) {
            int currentSize;

            // The width shrinks at offsets 60, 120, 180 and 230 above BASE_Y: 40, 34, 28, 22 and
            // then 16.
            if (y < 60) {
                currentSize = 40; // Base
            } else if (y < 120) {
                currentSize = 34;
            } else if (y < 180) {
                currentSize = 28;
            } else if (y < 230) {
                currentSize = 22;
            } else {
                currentSize = 16; // Top section
            }

            // The range is half-open: inside means -halfSize <= d < halfSize. Width 34 covers
            // -17..16, so its edges are at -17 and 16.
            int halfSize = currentSize / 2;

            // Columns outside the current width write nothing at this level. That is why the
            // setback ledges written below stay in place through the later iterations.
            if (dx >= -halfSize && dx < halfSize && dz >= -halfSize && dz < halfSize) {
                boolean isNorthEdge = (dz == -halfSize);
                boolean isSouthEdge = (dz == halfSize - 1);
                boolean isWestEdge = (dx == -halfSize);
                boolean isEastEdge = (dx == halfSize - 1);

                boolean isEdge = isNorthEdge || isSouthEdge || isWestEdge || isEastEdge;
                // A corner needs both an x edge and a z edge, and corners take precedence over
                // windows and lettering.
                boolean isCorner = (isWestEdge || isEastEdge) && (isNorthEdge || isSouthEdge);

                class_2680 block;
                if (isCorner) {
                    block = class_2246.field_23873.method_9564(); // Corners
                } else if (isEdge) {
                    // Check for "TOWER" text on south face at y=100-114
                    if (isSouthEdge && y >= 100 && y < 115) {
                        // At offsets 100..114 the width is 34, so the south edge here is dz = 16.
                        // textRow 0 is the lowest row of the lettering, and the rows count upward.
                        int textRow = y - 100;
                        if (isPartOfTowerText(dx, textRow)) {
                            block = class_2246.field_10205.method_9564(); // Lettering
                        } else if (y % 4 == 1 || y % 4 == 2) {
                            block = class_2246.field_10248.method_9564(); // Windows
                        } else {
                            block = class_2246.field_10458.method_9564(); // Wall
                        }
                    } else if (y % 4 == 1 || y % 4 == 2) {
                        block = class_2246.field_10248.method_9564(); // Windows
                    } else {
                        block = class_2246.field_10458.method_9564(); // Wall
                    }
                } else {
                    // Interior columns are written with field_10124 at every level. Writes start
                    // at BASE_Y, one level above the plaza floor, so the floor stays.
                    block = class_2246.field_10124.method_9564(); // Air inside
                }

                chunk.method_12010(new class_2338(localX, BASE_Y + y, localZ), block, false);

                // Setback floors
                if (y == 59 || y == 119 || y == 179 || y == 229) {
                    // At the last level of a section, columns outside the next, narrower width get
                    // a ledge one level up. For example, dx = -20 at y = 59 is outside half 17, so
                    // BASE_Y + 60 gets field_23873. This table repeats the widths above, so both
                    // must change together.
                    int nextSize = y == 59 ? 34 : (y == 119 ? 28 : (y == 179 ? 22 : 16));
                    int nextHalf = nextSize / 2;
                    if (dx < -nextHalf || dx >= nextHalf || dz < -nextHalf || dz >= nextHalf) {
                        chunk.method_12010(new class_2338(localX, BASE_Y + y + 1, localZ), class_2246.field_23873.method_9564(), false);
                    }
                }
            }
        }

        // Roof
        int topHalf = 8;
        // Width 16 matches the top section, so the roof caps exactly the top shell at BASE_Y +
        // 280, one level above the last loop write.
        if (dx >= -topHalf && dx < topHalf && dz >= -topHalf && dz < topHalf) {
            chunk.method_12010(new class_2338(localX, BASE_Y + towerHeight, localZ), class_2246.field_23873.method_9564(), false);
        }

        // Spire - 60 blocks tall
        if (dx >= -2 && dx <= 2 && dz >= -2 && dz <= 2) {
            // Limited to the 5x5 around the axis. The spire fills BASE_Y + 281 through BASE_Y +
            // 340.
            for (int s = 0; s < 60; s++) {
                // The value is 3 for s 0..19, 2 for 20..39 and 1 for 40..59. Because |dx| and |dz|
                // are already at most 2, the first two stages both fill the full 5x5, and only the
                // last narrows to 3x3.
                int spireSize = 3 - (s / 20); // Tapers as it goes up
                if (spireSize < 1) spireSize = 1;
                if (Math.abs(dx) <= spireSize && Math.abs(dz) <= spireSize) {
                    chunk.method_12010(new class_2338(localX, BASE_Y + towerHeight + 1 + s, localZ), class_2246.field_10085.method_9564(), false);
                }
            }
            // Tip above the spire
            if (dx == 0 && dz == 0) {
                // The tip goes at BASE_Y + 342. The spire ends at + 340, so level + 341 on the
                // axis stays empty.
                chunk.method_12010(new class_2338(localX, BASE_Y + towerHeight + 62, localZ), class_2246.field_10174.method_9564(), false);
            }
        }
    }

    /**
     * Decides whether one column of one text row is lit. relX runs 0..18 for dx -9..9, and each
     * letter takes 4 positions (3 columns plus a gap). Example: dx = 4 gives relX 13, letter 3,
     * column 1; dx = -6 gives relX 3, a gap. Letters sit at dx -9..-7, -5..-3, -1..1, 3..5 and
     * 7..9.
     */
    private boolean isPartOfTowerText(int dx, int textRow) {
        // "TOWER" letters - each letter is 3 blocks wide, 1 block gap, 15 rows tall
        // Total text width 19 blocks, centered at dx=0

        int textStart = -9;
        int letterWidth = 3;
        int letterGap = 1;

        int relX = dx - textStart;
        if (relX < 0 || relX > 18) return false;

        int letterIndex = relX / (letterWidth + letterGap);
        int posInLetter = relX % (letterWidth + letterGap);

        if (posInLetter >= letterWidth) return false; // Gap

        // T - O - W - E - R (5 letters)
        switch (letterIndex) {
            case 0: return isLetterT(posInLetter, textRow);
            case 1: return isLetterO(posInLetter, textRow);
            case 2: return isLetterW(posInLetter, textRow);
            case 3: return isLetterE(posInLetter, textRow);
            case 4: return isLetterR(posInLetter, textRow);
            default: return false;
        }
    }

    /**
     * x is the letter column 0..2, increasing with dx, and y is textRow with 0 at the bottom. Rows
     * 12..14 form a full bar; below it only column 1 is lit.
     */
    private boolean isLetterT(int x, int y) {
        // T shape - top bar and center vertical
        if (y >= 12) return true; // Top
        return x == 1;
    }

    /**
     * Rows 0..2 and 12..14 are fully lit, and rows 3..11 light only the two outer columns, giving
     * a hollow outline three rows thick at top and bottom.
     */
    private boolean isLetterO(int x, int y) {
        // O shape - two verticals closed at top and bottom
        if (y > 2 && y < 12) return x == 0 || x == 2;
        return true;
    }

    /**
     * Outer columns are lit at full height; the middle column is lit only in rows 0..4.
     */
    private boolean isLetterW(int x, int y) {
        // W shape - left and right verticals, center vertical at the bottom
        if (x == 0 || x == 2) return true;
        return x == 1 && y <= 4;
    }

    /**
     * Column 0 plus three bands, each three rows: 0..2, 6..8 and 12..14.
     */
    private boolean isLetterE(int x, int y) {
        // E shape - vertical and three horizontals
        if (x == 0) return true;
        if (y >= 12) return true; // Top
        if (y >= 6 && y <= 8) return true; // Middle
        if (y <= 2) return true; // Bottom
        return false;
    }

    /**
     * Column 0 plus the top band. The middle band covers columns 0 and 1 only. Column 2 is lit in
     * rows 9..11 to close the upper loop and in rows 0..5 to form the leg.
     */
    private boolean isLetterR(int x, int y) {
        // R shape - like P with a leg
        if (x == 0) return true; // Left vertical
        if (y >= 12) return true; // Top
        if (y >= 6 && y <= 8) return x <= 1; // Middle
        if (x == 2 && y >= 9) return true; // Top right
        if (x == 2 && y < 6) return true; // Bottom right
        return false;
    }

    /**
     * Adds foundation at y 54..62 above the base, then the surface at BASE_Y - 1. Sidewalk columns
     * also get a second layer at BASE_Y; road columns do not.
     */
    private void generateStreetColumn(class_2791 chunk, int localX, int localZ, int inCellX, int inCellZ, boolean isStreetX, boolean isStreetZ) {
        // Foundation under the street
        for (int y = BASE_Y - 10; y < BASE_Y - 1; y++) {
            chunk.method_12010(new class_2338(localX, y, localZ), class_2246.field_10340.method_9564(), false);
        }

        // Determine street surface type
        boolean isSidewalk = (isStreetX && (inCellX <= 1 || inCellX >= STREET_WIDTH - 2)) ||
                (isStreetZ && (inCellZ <= 1 || inCellZ >= STREET_WIDTH - 2));
        // With width 5, the sidewalk positions across a strip are 0, 1, 3 and 4, leaving only 2.
        // Intersections are excluded next, so the sidewalk test never decides a crossing column.
        boolean isIntersection = isStreetX && isStreetZ;

        if (isSidewalk && !isIntersection) {
            chunk.method_12010(new class_2338(localX, BASE_Y - 1, localZ), class_2246.field_10056.method_9564(), false);
            chunk.method_12010(new class_2338(localX, BASE_Y, localZ), class_2246.field_10136.method_9564(), false);
        } else {
            boolean isCenterLine = (isStreetX && inCellX == STREET_WIDTH / 2) ||
                    (isStreetZ && inCellZ == STREET_WIDTH / 2);

            // The center line is position 2 on whichever axis is street; in an intersection either
            // axis at 2 qualifies. Outside intersections this branch is reached only at position
            // 2, so field_10038 appears only in intersection columns where neither coordinate is
            // 2.
            if (isCenterLine) {
                chunk.method_12010(new class_2338(localX, BASE_Y - 1, localZ), class_2246.field_10542.method_9564(), false);
            } else {
                chunk.method_12010(new class_2338(localX, BASE_Y - 1, localZ), class_2246.field_10038.method_9564(), false);
            }
        }

        // Street lights at intersections
        if (inCellX == 1 && inCellZ == 1) {
            // inCell (1, 1) lies inside the intersection, so each cell gets one post. Four
            // field_10576 levels stand from BASE_Y, topped by field_16541 at BASE_Y + 4.
            for (int h = 0; h < 4; h++) {
                chunk.method_12010(new class_2338(localX, BASE_Y + h, localZ), class_2246.field_10576.method_9564(), false);
            }
            chunk.method_12010(new class_2338(localX, BASE_Y + 4, localZ), class_2246.field_16541.method_9564(), false);
        }
    }

    /**
     * bx and bz are lot offsets 0..19, and only 0..17 lie inside the footprint. Inside it, levels
     * BASE_Y .. BASE_Y + height - 1 follow a four-level rhythm. The entrance, roof and rooftop
     * then write over parts of it, so they must run after the loop.
     */
    private void generateBuildingColumn(class_2791 chunk, int localX, int localZ, int bx, int bz, int height, int type, int cellX, int cellZ) {
        int buildingSize = BLOCK_SIZE - 2; // Leaves a 2 block margin in the lot

        // Foundation
        for (int y = BASE_Y - 10; y < BASE_Y - 1; y++) {
            chunk.method_12010(new class_2338(localX, y, localZ), class_2246.field_10340.method_9564(), false);
        }

        // Sidewalk around building
        chunk.method_12010(new class_2338(localX, BASE_Y - 1, localZ), class_2246.field_10172.method_9564(), false);

        // Building footprint check
        if (bx < 0 || bx >= buildingSize || bz < 0 || bz >= buildingSize) return;

        // The edges are at 0 and 17 (buildingSize - 1), with north at low z and west at low x.
        boolean isNorthEdge = (bz == 0);
        boolean isSouthEdge = (bz == buildingSize - 1);
        boolean isWestEdge = (bx == 0);
        boolean isEastEdge = (bx == buildingSize - 1);

        boolean isEdge = isNorthEdge || isSouthEdge || isWestEdge || isEastEdge;
        boolean isCorner = (isWestEdge || isEastEdge) && (isNorthEdge || isSouthEdge);

        // Stairwell in the north-west corner of every building
        boolean isStairwell = bx >= 1 && bx <= 3 && bz >= 1 && bz <= 3;

        // Fire escapes on one side
        boolean isFireEscape = isEastEdge && (bz == 5 || bz == 6);

        // The palette is looked up once per column, before the level loop, and reused for every
        // level.
        class_2680 wallBlock = getWallBlock(type);
        class_2680 windowBlock = getWindowBlock(type);
        class_2680 cornerBlock = getCornerBlock(type);

        for (int y = 0; y < height; y++) {
            class_2680 block;
            // Example: y = 9 gives 1, a window level on the walls. Level 0 of each group is floor
            // inside the building and wall on its edges.
            int floorLevel = y % 4;

            if (isCorner) {
                block = cornerBlock;
            } else if (isEdge) {
                // The fire escape is two east-wall columns, bz 5 and 6 at bx = 17. Both take
                // field_10576 on floor levels. Between floors bz 5 takes field_9983 while bz 6
                // keeps field_10576.
                if (isFireEscape) {
                    if (floorLevel == 0) {
                        block = class_2246.field_10576.method_9564(); // Platform
                    } else if (bz == 5) {
                        block = class_2246.field_9983.method_9564();
                    } else {
                        block = class_2246.field_10576.method_9564(); // Platform
                    }
                } else if (floorLevel == 1 || floorLevel == 2) {
                    block = windowBlock;
                } else {
                    block = wallBlock;
                }
            } else if (isStairwell) {
                if (floorLevel == 0) {
                    block = class_2246.field_10360.method_9564(); // Floor
                } else if (bx == 2 && bz == 2) {
                    block = class_2246.field_10124.method_9564(); // Shaft center - air
                } else if ((bx == 1 && floorLevel <= 2) || (bx == 3 && floorLevel >= 2)) {
                    block = class_2246.field_10392.method_9564(); // Steps
                } else if (bx == 1 || bx == 3 || bz == 1 || bz == 3) {
                    block = class_2246.field_10056.method_9564(); // Stairwell outline
                } else {
                    block = class_2246.field_10124.method_9564(); // Empty
                }
            } else if (floorLevel == 0 && y > 0) {
                block = class_2246.field_10360.method_9564(); // Floor
            } else {
                block = class_2246.field_10124.method_9564(); // Empty
            }

            chunk.method_12010(new class_2338(localX, BASE_Y + y, localZ), block, false);
        }

        // Main entrance on south side
        if (isSouthEdge && bx >= 7 && bx <= 10) {
            // Runs after the loop so it overrides the south wall. Columns bx 7..10 at bz = 17 are
            // opened at BASE_Y and BASE_Y + 1 and capped with wallBlock at BASE_Y + 2.
            chunk.method_12010(new class_2338(localX, BASE_Y, localZ), class_2246.field_10124.method_9564(), false);
            chunk.method_12010(new class_2338(localX, BASE_Y + 1, localZ), class_2246.field_10124.method_9564(), false);
            chunk.method_12010(new class_2338(localX, BASE_Y + 2, localZ), wallBlock, false);
        }

        // Roof
        chunk.method_12010(new class_2338(localX, BASE_Y + height, localZ), wallBlock, false);
        // The roof covers the whole footprint at BASE_Y + height first. generateRooftop runs
        // afterwards, so writes at that same level (type 0) replace the roof there.
        generateRooftop(chunk, localX, localZ, bx, bz, height, type, buildingSize, wallBlock);
    }

    /**
     * centerX = centerZ = 9, and distFromCenter is Chebyshev distance, so its rings are squares: 0
     * at (9, 9), 9 at bx = 0. bx stops at 17, so the footprint reaches 9 to the low side but only
     * 8 to the high side.
     */
    private void generateRooftop(class_2791 chunk, int localX, int localZ, int bx, int bz, int height, int type, int buildingSize, class_2680 wallBlock) {
        int centerX = buildingSize / 2;
        int centerZ = buildingSize / 2;
        int distFromCenter = Math.max(Math.abs(bx - centerX), Math.abs(bz - centerZ));

        switch (type) {
            case 0: // Helipad
                // This writes at the roof level itself: a 7x7 patch of field_10542, with the
                // center then replaced by field_10107.
                if (distFromCenter <= 3) {
                    chunk.method_12010(new class_2338(localX, BASE_Y + height, localZ), class_2246.field_10542.method_9564(), false);
                }
                if (bx == centerX && bz == centerZ) {
                    chunk.method_12010(new class_2338(localX, BASE_Y + height, localZ), class_2246.field_10107.method_9564(), false);
                }
                break;

            case 1: // Antenna
                // A single center column 15 high, with field_10524 at + 16.
                if (bx == centerX && bz == centerZ) {
                    for (int h = 1; h <= 15; h++) {
                        chunk.method_12010(new class_2338(localX, BASE_Y + height + h, localZ), class_2246.field_10576.method_9564(), false);
                    }
                    chunk.method_12010(new class_2338(localX, BASE_Y + height + 16, localZ), class_2246.field_10524.method_9564(), false);
                }
                break;

            case 2: // Stepped pyramid roof
                // Height is 9 - dist: 9 at the center, down to 1 at dist 8. dist 9 gives 0, so
                // nothing is placed there.
                int roofHeight = (buildingSize / 2) - distFromCenter;
                if (roofHeight > 0) {
                    for (int h = 1; h <= roofHeight; h++) {
                        chunk.method_12010(new class_2338(localX, BASE_Y + height + h, localZ), class_2246.field_10104.method_9564(), false);
                    }
                }
                break;

            case 3: // Columns + center block
                // The ring at dist 1..2 is the 5x5 minus its center, 24 columns six high; the
                // center gets one block.
                if (distFromCenter <= 2 && distFromCenter >= 1) {
                    for (int h = 1; h <= 6; h++) {
                        chunk.method_12010(new class_2338(localX, BASE_Y + height + h, localZ), class_2246.field_10161.method_9564(), false);
                    }
                }
                if (distFromCenter == 0) {
                    chunk.method_12010(new class_2338(localX, BASE_Y + height + 1, localZ), class_2246.field_10620.method_9564(), false);
                }
                break;

            case 4: // AC units in a grid
                // bx % 4 in {1, 2} on both axes gives 2x2 units repeating every 4: bx 1-2, 5-6,
                // 9-10, 13-14, and 17 alone at the high edge.
                if ((bx % 4 == 1 || bx % 4 == 2) && (bz % 4 == 1 || bz % 4 == 2)) {
                    chunk.method_12010(new class_2338(localX, BASE_Y + height + 1, localZ), class_2246.field_10085.method_9564(), false);
                }
                break;

            case 5: // Small stepped mound
                // The heights are 4, 3, 2, 1 for dist 0, 1, 2, 3.
                if (distFromCenter <= 3) {
                    for (int h = 1; h <= 4 - distFromCenter; h++) {
                        chunk.method_12010(new class_2338(localX, BASE_Y + height + h, localZ), class_2246.field_10205.method_9564(), false);
                    }
                }
                break;

            case 6: // Pillars at corners
                // The corner test takes bx <= 2 or >= 15, and the distance test (>= 7) then keeps
                // all of the low-side corner cells but trims the high side. Example: (15, 15) is
                // dist 6 and gets no pillar, while (16, 16) is dist 7 and does.
                boolean roofCorner = (bx <= 2 || bx >= buildingSize - 3) && (bz <= 2 || bz >= buildingSize - 3);
                if (roofCorner && distFromCenter >= (buildingSize / 2 - 2)) {
                    for (int h = 1; h <= 12; h++) {
                        chunk.method_12010(new class_2338(localX, BASE_Y + height + h, localZ), class_2246.field_28903.method_9564(), false);
                    }
                }
                break;

            case 7: // Dome
                // Radius 7, measured with Euclidean distance. Height is floor(sqrt(49 - d²)): 7 at
                // the center, floor(sqrt(40)) = 6 at d = 3, and 0 at d = 7.
                int domeRadius = (buildingSize / 2) - 2;
                double dist = Math.sqrt((bx - centerX) * (bx - centerX) + (bz - centerZ) * (bz - centerZ));
                if (dist <= domeRadius) {
                    int domeHeight = (int) Math.sqrt(domeRadius * domeRadius - dist * dist);
                    for (int h = 1; h <= domeHeight; h++) {
                        chunk.method_12010(new class_2338(localX, BASE_Y + height + h, localZ), class_2246.field_9978.method_9564(), false);
                    }
                }
                break;

            case 8: // Pyramid
                // Same height rule as type 2 (9 - dist, nothing at dist 9), but with field_27119.
                int pyramidHeight = (buildingSize / 2) - distFromCenter;
                if (pyramidHeight > 0) {
                    for (int h = 1; h <= pyramidHeight; h++) {
                        chunk.method_12010(new class_2338(localX, BASE_Y + height + h, localZ), class_2246.field_27119.method_9564(), false);
                    }
                }
                break;

            case 9: // Walled box with a cap
                // Covers the 9x9 around the center. The outer ring at dist 4 is four high, and
                // level 4 is capped across the whole square, leaving a 7x7x3 space inside
                // untouched.
                if (distFromCenter <= 4) {
                    for (int h = 1; h <= 4; h++) {
                        if (distFromCenter == 4 || h == 4) {
                            chunk.method_12010(new class_2338(localX, BASE_Y + height + h, localZ), class_2246.field_10357.method_9564(), false);
                        }
                    }
                }
                break;

            case 10: // Central mast + side posts
                // The mast is 25 high with field_10174 at + 26. Posts five high stand at bx 6 and
                // 12 on the bz = 9 line.
                if (bx == centerX && bz == centerZ) {
                    for (int h = 1; h <= 25; h++) {
                        chunk.method_12010(new class_2338(localX, BASE_Y + height + h, localZ), class_2246.field_10576.method_9564(), false);
                    }
                    chunk.method_12010(new class_2338(localX, BASE_Y + height + 26, localZ), class_2246.field_10174.method_9564(), false);
                }
                if ((bx == centerX - 3 || bx == centerX + 3) && bz == centerZ) {
                    for (int h = 1; h <= 5; h++) {
                        chunk.method_12010(new class_2338(localX, BASE_Y + height + h, localZ), class_2246.field_10576.method_9564(), false);
                    }
                }
                break;

            case 11: // Penthouse with window band
                // The ring at dist 4 gets field_10060 at + 2 and + 3 and field_10107 at + 1, + 4
                // and + 5. A field_10107 cap at + 6 spans the full 9x9, and the interior levels
                // 1..5 are untouched.
                if (distFromCenter <= 4) {
                    for (int h = 1; h <= 5; h++) {
                        boolean pentEdge = (distFromCenter == 4);
                        if (pentEdge) {
                            if (h == 2 || h == 3) {
                                chunk.method_12010(new class_2338(localX, BASE_Y + height + h, localZ), class_2246.field_10060.method_9564(), false);
                            } else {
                                chunk.method_12010(new class_2338(localX, BASE_Y + height + h, localZ), class_2246.field_10107.method_9564(), false);
                            }
                        }
                    }
                    if (distFromCenter <= 4) {
                        chunk.method_12010(new class_2338(localX, BASE_Y + height + 6, localZ), class_2246.field_10107.method_9564(), false);
                    }
                }
                break;

            case 12: // Narrow tower with a top block
                // A 3x3 shaft ten high, with field_10343 at + 11 on the center column only.
                if (distFromCenter <= 1) {
                    for (int h = 1; h <= 10; h++) {
                        chunk.method_12010(new class_2338(localX, BASE_Y + height + h, localZ), class_2246.field_10104.method_9564(), false);
                    }
                    if (bx == centerX && bz == centerZ) {
                        chunk.method_12010(new class_2338(localX, BASE_Y + height + 11, localZ), class_2246.field_10343.method_9564(), false);
                    }
                }
                break;
        }
    }

    /**
     * getBuildingType yields 0..12. Type 7 has no case in any of the three palette switches, so it
     * takes the default wall, window and corner.
     */
    private class_2680 getWallBlock(int type) {
        return switch (type) {
            case 0 -> class_2246.field_9978.method_9564();
            case 1 -> class_2246.field_10093.method_9564();
            case 2 -> class_2246.field_10104.method_9564();
            case 3 -> class_2246.field_10107.method_9564();
            case 4 -> class_2246.field_10038.method_9564();
            case 5 -> class_2246.field_10297.method_9564();
            case 6 -> class_2246.field_28900.method_9564();
            case 8 -> class_2246.field_9979.method_9564();
            case 9 -> class_2246.field_27114.method_9564();
            case 10 -> class_2246.field_10085.method_9564();
            case 11 -> class_2246.field_10153.method_9564();
            case 12 -> class_2246.field_10415.method_9564();
            default -> class_2246.field_10172.method_9564();
        };
    }

    private class_2680 getWindowBlock(int type) {
        return switch (type) {
            case 0 -> class_2246.field_9996.method_9564();
            case 1 -> class_2246.field_10271.method_9564();
            case 2 -> class_2246.field_10073.method_9564();
            case 3 -> class_2246.field_10248.method_9564();
            case 4 -> class_2246.field_10555.method_9564();
            case 5 -> class_2246.field_10227.method_9564();
            case 6 -> class_2246.field_10399.method_9564();
            case 8 -> class_2246.field_10049.method_9564();
            case 9 -> class_2246.field_10157.method_9564();
            case 10 -> class_2246.field_10087.method_9564();
            case 11 -> class_2246.field_10060.method_9564();
            case 12 -> class_2246.field_10272.method_9564();
            default -> class_2246.field_9997.method_9564();
        };
    }

    /**
     * Types 3, 4 and 7 take the default corner here even though 3 and 4 have their own wall and
     * window cases.
     */
    private class_2680 getCornerBlock(int type) {
        return switch (type) {
            case 0, 1 -> class_2246.field_10346.method_9564();
            case 2 -> class_2246.field_10104.method_9564();
            case 5 -> class_2246.field_10205.method_9564();
            case 6 -> class_2246.field_28903.method_9564();
            case 8 -> class_2246.field_10361.method_9564();
            case 9 -> class_2246.field_27114.method_9564();
            case 10 -> class_2246.field_10085.method_9564();
            case 11 -> class_2246.field_10044.method_9564();
            case 12 -> class_2246.field_10266.method_9564();
            default -> class_2246.field_10056.method_9564();
        };
    }

    /**
     * The seed is offset by 12345 from method_12110's, so its draws differ from that chunk's
     * sequence. About one chunk in five passes the nextInt(5) test and then draws an x and z
     * inside the chunk.
     */
    @Override
    public void method_12107(class_3233 region) {
        int chunkX = region.method_33561().field_9181;
        int chunkZ = region.method_33561().field_9180;
        Random random = new Random(chunkX * 341873128712L + chunkZ * 132897987541L + 12345L);

        if (random.nextInt(5) == 0) {
            int x = chunkX * 16 + random.nextInt(16);
            int z = chunkZ * 16 + random.nextInt(16);
        }
    }

    @Override
    public int method_12104() {
        // A fixed 384, whatever the world.
        return 384;
    }

    @Override
    public CompletableFuture<class_2791> method_12088(class_6748 blender, class_7138 noiseConfig, class_5138 structureAccessor, class_2791 chunk) {
        // Returns an already completed future holding the same chunk unchanged. Block placement in
        // this class happens in method_12110.
        return CompletableFuture.completedFuture(chunk);
    }

    @Override
    public int method_16398() {
        // One below BASE_Y, the level of the street and lot surface.
        return 63; // Sea level
    }

    @Override
    public int method_33730() {
        // Matches the start of the base fill at y = 0.
        return 0; // Minimum Y
    }

    @Override
    public int method_16397(int x, int z, class_2902.class_2903 heightmap, class_5539 world, class_7138 noiseConfig) {
        // The same 64 for every x, z, heightmap argument and world.
        return BASE_Y;
    }

    @Override
    public class_4966 method_26261(int x, int z, class_5539 world, class_7138 noiseConfig) {
        // The array is sized by world.method_31605(). Entries with index below BASE_Y get
        // field_10340 and the rest get field_10124, the same for every x and z.
        class_2680[] states = new class_2680[world.method_31605()];
        for (int i = 0; i < states.length; i++) {
            if (i < BASE_Y) {
                states[i] = class_2246.field_10340.method_9564();
            } else {
                states[i] = class_2246.field_10124.method_9564();
            }
        }
        return new class_4966(world.method_31607(), states);
    }

    @Override
    public void method_40450(List<String> text, class_7138 noiseConfig, class_2338 pos) {
        // Appends one fixed line on every call, independent of the noise config and position.
        text.add("Gotham City");
    }
}
