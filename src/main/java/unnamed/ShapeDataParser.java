/*
 * Parses one shape path from a JSON reader into a ShapeData made of a start point and cubic
 * curves. The object may be wrapped in an array. Its keys c, v, i and o give the closed flag, the
 * vertices, the in-tangents and the out-tangents. Tangent points are relative to their vertex and
 * become absolute control points by addition.
 */
package unnamed;

import android.graphics.PointF;

import com.airbnb.lottie.model.CubicCurveData;
import com.airbnb.lottie.model.content.ShapeData;
import com.airbnb.lottie.parser.moshi.JsonReader;
import com.airbnb.lottie.utils.MiscUtils;

import java.io.IOException;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class ShapeDataParser implements JsonValueParser {
    public static final ShapeDataParser INSTANCE = new ShapeDataParser();

    /**
     * Order matters: selectName returns the position in this list, so 0 is c, 1 is v, 2 is i and 3
     * is o.
     */
    public static final JsonReader.Options PROPERTY_NAMES = JsonReader.Options.of(new String[]{"c", "v", "i", "o"});

    @Override
    public final Object parse(JsonReader reader, float scale) throws IOException {
        if (reader.peek() == JsonReader.Token.BEGIN_ARRAY) {
            reader.beginArray();
        }

        reader.beginObject();
        List vertices = null;
        List inTangents = null;
        List outTangents = null;
        boolean closed = false;

        while (reader.hasNext()) {
            int index = reader.selectName(PROPERTY_NAMES);
            // An unmatched name is consumed by skipName and then its value by skipValue, so
            // unknown keys are ignored.
            if (index != 0) {
                if (index != 1) {
                    if (index != 2) {
                        if (index != 3) {
                            reader.skipName();
                            reader.skipValue();
                        } else {
                            outTangents = JsonPoints.readPoints(reader, scale);
                        }
                    } else {
                        inTangents = JsonPoints.readPoints(reader, scale);
                    }
                } else {
                    vertices = JsonPoints.readPoints(reader, scale);
                }
            } else {
                closed = reader.nextBoolean();
            }
        }
        reader.endObject();
        if (reader.peek() == JsonReader.Token.END_ARRAY) {
            reader.endArray();
        }

        // All three point lists are required, while a missing c leaves the shape open.
        if (vertices == null || inTangents == null || outTangents == null) {
            throw new IllegalArgumentException("Shape data was missing information.");
        }

        // An empty vertex list yields an open shape at the origin with no curves, even if c was
        // true.
        if (vertices.isEmpty()) {
            return new ShapeData(
                new PointF(), false, Collections.emptyList()
            );
        }

        int vertexCount = vertices.size();
        PointF initialPoint = (PointF) vertices.get(0);
        List curves = new ArrayList(vertexCount);

        // Curve i runs from vertex i-1 to vertex i; for example, vertices (0,0),(10,0) with
        // out[0]=(3,0) and in[1]=(-3,0) give cp1 (3,0), cp2 (7,0) and end (10,0). Tangent lists
        // shorter than the vertex list throw IndexOutOfBoundsException.
        for (int i = 1; i < vertexCount; i++) {
            PointF vertex = (PointF) vertices.get(i);
            PointF previousVertex = (PointF) vertices.get(i - 1);
            PointF currentOutTangent = (PointF) outTangents.get(i - 1);
            PointF currentInTangent = (PointF) inTangents.get(i);

            PointF cp1 = MiscUtils.addPoints(previousVertex, currentOutTangent);
            PointF cp2 = MiscUtils.addPoints(vertex, currentInTangent);

            curves.add(new CubicCurveData(cp1, cp2, vertex));
        }

        // A closed shape gets one more curve from the last vertex back to vertex 0, so a single
        // closed vertex yields one curve to itself.
        if (closed) {
            PointF vertex = (PointF) vertices.get(0);
            PointF currentOutTangent = (PointF) outTangents.get(vertexCount - 1);
            PointF currentInTangent = (PointF) inTangents.get(0);
            PointF cp1 = MiscUtils.addPoints((PointF) vertices.get(vertexCount - 1), currentOutTangent);
            PointF cp2 = MiscUtils.addPoints(vertex, currentInTangent);
            curves.add(new CubicCurveData(cp1, cp2, vertex));
        }

        return new ShapeData(initialPoint, closed, curves);
    }
}
