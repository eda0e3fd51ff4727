/*
 * Turns a list of control points into a 257-entry lookup table, then maps input samples through
 * that table. A point is a position paired with a value. decode, or the readEnvelope variants,
 * read the mode and points for section 0. prepare, or initialize, then fill in a default two-point
 * ramp if needed, check there are at least two points, compute extra endpoints for cubic mode, and
 * build the table by linear, cosine or cubic interpolation. row, fillSamples and sampleWave each
 * scale every input sample down into the range 0 to 256 and replace it with the table entry at
 * that index. The table must be built before any sampling.
 */
package unnamed;

public class WaveShaper extends FilterBase {
    /**
     * Has 257 entries, one for each input level 0 to 256; each entry lies between -32767 and
     * 32767.
     */
    short[] table;
    /**
     * Mode 0 (linear, which is also the default) and any mode other than 1 or 2 use linear
     * interpolation.
     */
    static final int COSINE_MODE = 1;
    int shapeMode;
    static final int LINEAR_MODE = 0;
    static final int DEFAULT_MODE = 0;
    /**
     * startPoint and endPoint are set only in cubic mode, by computeEndpoints; they stand in for
     * the points before the first point and after the last one.
     */
    int[] startPoint;
    int[] endPoint;
    /**
     * Each entry is a pair: a position, then a value. The segment search expects the positions in
     * ascending order.
     */
    int[][] points;
    static final int CUBIC_MODE = 2;

    /**
     * An index below zero gives startPoint and an index past the end gives endPoint. The cubic
     * case uses this to reach one point beyond each side of a segment.
     */
    final int[] getPointAt(int index, int dummy) {
        try {
            if (index < 0) {
                return startPoint;
            } else {
                return index >= points.length ? endPoint : points[index];
            }
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "aha.ah(" + ')');
        }
    }

    /**
     * Gets the output row and, only while lookup is enabled, fills it from channel 0. When lookup
     * is disabled the row is returned as it came from rowBuffers.
     */
    @Override
    int[] row(int row, byte dummy) {
        try {
            var output = rowBuffers.getRow(row, (byte) -115);
            if (rowBuffers.lookupEnabled) {
                var input = channelsFor(0, row, 1547017224);
                for (var i = 0; i < 1813859909 * PanelFactory.width; ++i) {
                    // Shifting right by 4 maps inputs 0 to 4096 onto table indexes 0 to 256. For
                    // example, 2048 gives 128, 8192 is capped at 256, and any negative input
                    // becomes 0.
                    var level = input[i] >> 4;
                    if (level < 0) {
                        level = 0;
                    }

                    if (level > 256) {
                        level = 256;
                    }

                    output[i] = this.table[level];
                }
            }

            return output;
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "aha.f(" + ')');
        }
    }

    /**
     * Same lookup as getPointAt, without the error wrapping; getPointSafe and getPointChecked are
     * identical.
     */
    final int[] getPointOrDefault(int index) {
        if (index < 0) {
            return startPoint;
        } else {
            return index >= points.length ? endPoint : points[index];
        }
    }

    /**
     * Must run after decode and before any sampling, since it builds the table that row reads.
     */
    @Override
    void prepare(short dummy) {
        try {
            if (points == null) {
                // With no points decoded, the curve is the straight ramp from (0,0) to
                // (4096,4096), so each table entry i gets i*16.
                points = new int[][]{{0, 0}, {4096, 4096}};
            }

            // At least two points are needed, because every segment lookup reads a point and the
            // one before it.
            if (points.length < 2) {
                throw new RuntimeException();
            }

            // Only cubic mode reads the extra start and end points, so only cubic mode computes
            // them.
            if (2 == 1093114611 * shapeMode) {
                computeEndpoints(-1902949455);
            }

            // Runs before fillTable, since the cosine case reads FrameSize.curve.
            FrameSize.prepareTables(1707328642);
            fillTable((byte) -125);
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "aha.p(" + ')');
        }
    }

    /**
     * For each entry i, takes position i*16 (0 to 4096), finds the segment around it and
     * interpolates a value using the mode. If the two points of a chosen segment share a position,
     * the division throws an ArithmeticException, which is wrapped.
     */
    void fillTable(byte dummy) {
        try {
            switch (shapeMode * 1093114611) {
                case COSINE_MODE: {
                    // Cosine interpolation between the surrounding points
                    for (var i = 0; i < 257; ++i) {
                        var position = i << 4;

                        int segment;
                        // Stops at the first point whose position is past the sample position, but
                        // never past the last index. Positions before the first point or after the
                        // last point therefore extrapolate from the end segments.
                        for (segment = 1; segment < points.length - 1 && points[segment][0] <= position; ++segment) {
                        }

                        var previous = points[segment - 1];
                        var next = points[segment];
                        // t is the position's fraction across the segment, scaled so 4096 means
                        // the next point. For example, with points 0 and 4096 at position 1024, t
                        // is 1024.
                        var t = (position - previous[0] << 12) / (next[0] - previous[0]);
                        // The subtraction binds before the shift, so weight is (4096 - curve
                        // entry) / 2. t>>5 turns t in 0 to 4095 into a curve index of 0 to 127,
                        // and the & 255 keeps the index in the table's range.
                        var weight = 4096 - FrameSize.curve[t >> 5 & 255] >> 1;
                        var value = (previous[1] * (4096 - weight) + next[1] * weight) >> 12;
                        // Values are clamped to ±32767 so the cast to short below can't wrap;
                        // -32768 itself also becomes -32767.
                        if (value <= -32768) {
                            value = -32767;
                        }

                        if (value >= 32768) {
                            value = 32767;
                        }

                        this.table[i] = (short) value;
                    }
                    break;
                }
                case CUBIC_MODE: {
                    // Cubic interpolation using the neighbouring points as well
                    for (var i = 0; i < 257; ++i) {
                        var position = i << 4;

                        int segment;
                        for (segment = 1; segment < points.length - 1 && points[segment][0] <= position; ++segment) {
                        }

                        var previous = points[segment - 1];
                        var next = points[segment];
                        // For segment 1 this asks for index -1 and gets startPoint, which is null
                        // unless computeEndpoints ran. So cubic mode needs prepare or initialize
                        // first.
                        var y0 = getPointAt(segment - 2, -2097675708)[1];
                        var y1 = previous[1];
                        var y2 = next[1];
                        // For the last segment this index is past the end and gives endPoint.
                        var y3 = getPointAt(1 + segment, -1771909023)[1];
                        var t = (position - previous[0] << 12) / (next[0] - previous[0]);
                        var tSquared = (t * t) >> 12;
                        // Together these give value = a*t³ + (y0 - y1 - a)*t² + (y2 - y0)*t + y1,
                        // with a = y3 - y2 - y0 + y1, and each product rescaled by >>12 after
                        // every multiply.
                        var delta = y3 - y2 - y0;
                        var cubicCoef = y1 + delta;
                        var cubicTerm = ((cubicCoef * t >> 12) * tSquared) >> 12;
                        var quadCoef = y0 - y1 - cubicCoef;
                        var upperTerms = ((quadCoef * tSquared) >> 12) + cubicTerm;
                        var linearTerm = (t * (y2 - y0)) >> 12;
                        var value = upperTerms + linearTerm + y1;
                        if (value <= -32768) {
                            value = -32767;
                        }
                        if (value >= 32768) {
                            value = 32767;
                        }
                        this.table[i] = (short) value;
                    }
                    break;
                }
                default: {
                    // Linear interpolation between the surrounding points
                    for (var i = 0; i < 257; ++i) {
                        var position = i << 4;

                        int segment;
                        for (segment = 1; segment < points.length - 1 && points[segment][0] <= position; ++segment) {
                        }

                        var previous = points[segment - 1];
                        var next = points[segment];
                        var t = (position - previous[0] << 12) / (next[0] - previous[0]);
                        // Weighted blend of the two point values. For example, with the default
                        // ramp at i = 128, t = 2048 and the value is (2048*4096 + 2048*0) >> 12 =
                        // 2048.
                        var value = (t * next[1] + (4096 - t) * previous[1]) >> 12;
                        if (value <= -32768) {
                            value = -32767;
                        }

                        if (value >= 32768) {
                            value = 32767;
                        }

                        this.table[i] = (short) value;
                    }
                }
            }
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "aha.av(" + ')');
        }
    }

    // Extrapolates the points used before the first and after the last point
    final void computeEndpoints(int dummy) {
        // startPoint is the first point reflected away from the second, 2 * first - second. For
        // example, (0,0) and (4096,4096) give (-4096,-4096).
        try {
            var first = points[0];
            var second = points[1];
            var secondLast = points[points.length - 2];
            var last = points[points.length - 1];
            startPoint = new int[]{first[0] + first[0] - second[0], first[1] - second[1] + first[1]};
            // The end point is the last point reflected away from the second-last, 2 * last -
            // secondLast.
            endPoint = new int[]{last[0] + (last[0] - secondLast[0]), last[1] + (last[1] - secondLast[1])};
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "aha.az(" + ')');
        }
    }

    final int[] getPointSafe(int index) {
        if (index < 0) {
            return startPoint;
        } else {
            return index >= points.length ? endPoint : points[index];
        }
    }

    final int[] getPointChecked(int index) {
        if (index < 0) {
            return startPoint;
        } else {
            return index >= points.length ? endPoint : points[index];
        }
    }

    /**
     * Does the same work as row, without the error wrapping; sampleWave is identical too.
     */
    int[] fillSamples(int row) {
        var output = rowBuffers.getRow(row, (byte) 9);
        if (rowBuffers.lookupEnabled) {
            var input = channelsFor(0, row, 1488109276);
            for (var i = 0; i < 1813859909 * PanelFactory.width; ++i) {
                var level = input[i] >> 4;
                if (level < 0) {
                    level = 0;
                }

                if (level > 256) {
                    level = 256;
                }

                output[i] = this.table[level];
            }
        }

        return output;
    }

    /**
     * Does the same steps as prepare, in the same order, without the error wrapping.
     */
    void initialize() {
        if (points == null) {
            points = new int[][]{{0, 0}, {4096, 4096}};
        }

        if (points.length < 2) {
            throw new RuntimeException();
        }

        if (2 == 1093114611 * shapeMode) {
            computeEndpoints(-1759465871);
        }

        FrameSize.prepareTables(-2312968);
        fillTable((byte) -68);
    }

    /**
     * Only section 0 carries data; any other section leaves the mode and points as they were. The
     * point count is read as an int, and each point is read as two shorts: position first, then
     * value.
     */
    void readEnvelope(int section, ByteStream stream) {
        if (0 == section) {
            shapeMode = stream.readInt(-2069936155) * -696119749;
            points = new int[stream.readInt(-1625649880)][2];

            for (var i = 0; i < points.length; ++i) {
                points[i][0] = stream.readShort(-1368761370);
                points[i][1] = stream.readShort(-2060139701);
            }
        }
    }

    /**
     * Reads the stream exactly as readEnvelope does.
     */
    void readEnvelopeV2(int section, ByteStream stream) {
        if (0 == section) {
            shapeMode = stream.readInt(-1368622362) * -696119749;
            points = new int[stream.readInt(-668563590)][2];

            for (var i = 0; i < points.length; ++i) {
                points[i][0] = stream.readShort(-1317006841);
                points[i][1] = stream.readShort(-2124771466);
            }
        }
    }

    /**
     * Reads the stream exactly as readEnvelope does.
     */
    void readEnvelopeV3(int section, ByteStream stream) {
        if (0 == section) {
            shapeMode = stream.readInt(-1491063513) * -696119749;
            points = new int[stream.readInt(-1397081485)][2];

            for (var i = 0; i < points.length; ++i) {
                points[i][0] = stream.readShort(-1028291625);
                points[i][1] = stream.readShort(-1049856572);
            }
        }
    }

    /**
     * Computes the same endpoints as computeEndpoints, without the error wrapping.
     */
    final void initEndpoints() {
        var first = points[0];
        var second = points[1];
        var secondLast = points[points.length - 2];
        var last = points[points.length - 1];
        startPoint = new int[]{first[0] + first[0] - second[0], first[1] - second[1] + first[1]};
        endPoint = new int[]{last[0] + (last[0] - secondLast[0]), last[1] + (last[1] - secondLast[1])};
    }

    /**
     * Replaces the points array entirely, so startPoint and endPoint from earlier points stay
     * stale until prepare runs again.
     */
    @Override
    void decode(int section, ByteStream stream, int dummy) {
        try {
            if (0 == section) {
                shapeMode = stream.readInt(-784807127) * -696119749;
                points = new int[stream.readInt(-1962113546)][2];

                for (var i = 0; i < points.length; ++i) {
                    points[i][0] = stream.readShort(-2003802667);
                    points[i][1] = stream.readShort(-1211673760);
                }
            }
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "aha.o(" + ')');
        }
    }

    int[] sampleWave(int row) {
        var output = rowBuffers.getRow(row, (byte) 63);
        if (rowBuffers.lookupEnabled) {
            var input = channelsFor(0, row, -1523291637);
            for (var i = 0; i < 1813859909 * PanelFactory.width; ++i) {
                var level = input[i] >> 4;
                if (level < 0) {
                    level = 0;
                }

                if (level > 256) {
                    level = 256;
                }

                output[i] = this.table[level];
            }
        }

        return output;
    }

    /**
     * Builds the same table as fillTable, without the error wrapping; cubic mode still needs the
     * endpoints computed first.
     */
    void rebuildTable() {
        switch (shapeMode * 1093114611) {
            case COSINE_MODE: {
                // Cosine interpolation between the surrounding points
                for (var i = 0; i < 257; ++i) {
                    var position = i << 4;

                    int segment;
                    for (segment = 1; segment < points.length - 1 && points[segment][0] <= position; ++segment) {
                    }

                    var previous = points[segment - 1];
                    var next = points[segment];
                    var t = (position - previous[0] << 12) / (next[0] - previous[0]);
                    var weight = 4096 - FrameSize.curve[t >> 5 & 255] >> 1;
                    var value = (previous[1] * (4096 - weight) + next[1] * weight) >> 12;
                    if (value <= -32768) {
                        value = -32767;
                    }

                    if (value >= 32768) {
                        value = 32767;
                    }

                    this.table[i] = (short) value;
                }
                break;
            }
            case CUBIC_MODE: {
                // Cubic interpolation using the neighbouring points as well
                for (var i = 0; i < 257; ++i) {
                    var position = i << 4;

                    int segment;
                    for (segment = 1; segment < points.length - 1 && points[segment][0] <= position; ++segment) {
                    }

                    var previous = points[segment - 1];
                    var next = points[segment];
                    var y0 = getPointAt(segment - 2, -1899421356)[1];
                    var y1 = previous[1];
                    var y2 = next[1];
                    var y3 = getPointAt(1 + segment, -2042094421)[1];
                    var t = (position - previous[0] << 12) / (next[0] - previous[0]);
                    var tSquared = (t * t) >> 12;
                    var delta = y3 - y2 - y0;
                    var cubicCoef = y1 + delta;
                    var cubicTerm = ((cubicCoef * t >> 12) * tSquared) >> 12;
                    var quadCoef = y0 - y1 - cubicCoef;
                    var upperTerms = ((quadCoef * tSquared) >> 12) + cubicTerm;
                    var linearTerm = (t * (y2 - y0)) >> 12;
                    var value = upperTerms + linearTerm + y1;
                    if (value <= -32768) {
                        value = -32767;
                    }
                    if (value >= 32768) {
                        value = 32767;
                    }
                    this.table[i] = (short) value;
                }
                break;
            }
            default: {
                // Linear interpolation between the surrounding points
                for (var i = 0; i < 257; ++i) {
                    var position = i << 4;

                    int segment;
                    for (segment = 1; segment < points.length - 1 && points[segment][0] <= position; ++segment) {
                    }

                    var previous = points[segment - 1];
                    var next = points[segment];
                    var t = (position - previous[0] << 12) / (next[0] - previous[0]);
                    var value = (t * next[1] + (4096 - t) * previous[1]) >> 12;
                    if (value <= -32768) {
                        value = -32767;
                    }

                    if (value >= 32768) {
                        value = 32767;
                    }

                    this.table[i] = (short) value;
                }
            }
        }
    }

    public WaveShaper() {
        super(1, true);
        try {
            shapeMode = LINEAR_MODE;
            // Sized to hold levels 0 to 256 inclusive, the range that the sampling clamp produces.
            table = new short[257];
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "aha.<init>(" + ')');
        }
    }
}
