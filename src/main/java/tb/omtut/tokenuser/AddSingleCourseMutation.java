/*
 * Builds and runs the GraphQL mutation addSingleCourse through Apollo, then reads the reply back
 * into typed objects. Builder collects three required ints and two optional values and passes them
 * to the constructor, which wraps them in Variables. Apollo serialises Variables through its
 * marshaller, and writes an optional value only when its Input is defined. The server reply goes
 * through SimpleOperationResponseParser with Data.Mapper, and that hands the nested object to
 * AddSingleCourse.Mapper. Data and AddSingleCourse are immutable and lazily cache toString and
 * hashCode.
 */
package tb.omtut.tokenuser;

import com.apollographql.apollo.api.Input;
import com.apollographql.apollo.api.InputFieldMarshaller;
import com.apollographql.apollo.api.InputFieldWriter;
import com.apollographql.apollo.api.Mutation;
import com.apollographql.apollo.api.Operation;
import com.apollographql.apollo.api.OperationName;
import com.apollographql.apollo.api.Response;
import com.apollographql.apollo.api.ResponseField;
import com.apollographql.apollo.api.ResponseField.Condition;
import com.apollographql.apollo.api.ResponseFieldMapper;
import com.apollographql.apollo.api.ResponseFieldMarshaller;
import com.apollographql.apollo.api.ResponseReader;
import com.apollographql.apollo.api.ResponseWriter;
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser;
import com.apollographql.apollo.api.internal.UnmodifiableMapBuilder;
import com.apollographql.apollo.api.internal.Utils;
import com.apollographql.apollo.internal.QueryDocumentMinifier;
import com.apollographql.apollo.response.ScalarTypeAdapters;

import java.io.IOException;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

import okio.BufferedSource;

import tb.omtut.tokenuser.type.CustomType;

public final class AddSingleCourseMutation implements Mutation<AddSingleCourseMutation.Data, AddSingleCourseMutation.Data, AddSingleCourseMutation.Variables> {
  /**
   * Returned from operationId(), so a server can identify this operation by this id as well as by
   * the text in QUERY_DOCUMENT.
   */
  public static final String OPERATION_ID = "1a1cd2e0fbfb18aab6bc8a92a540992cc53598bfb54b40fdac1ef225b6e70dbf";

  /**
   * The variable names declared here must match the keys written by Variables and the variableName
   * entries in Data.$responseFields, or arguments will not bind.
   */
  public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify(
    "mutation addSingleCourse($id: Int!, $user_id: Int!, $course_id:Int!, $child_name:String, $profile_image:Upload) {\n"
        + "  addSingleCourse(id:$id, user_id:$user_id, course_id:$course_id, child_name:$child_name, profile_image:$profile_image) {\n"
        + "    __typename\n"
        + "    id\n"
        + "  }\n"
        + "}");

  /**
   * Must equal the operation name written in QUERY_DOCUMENT.
   */
  public static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "addSingleCourse";
    }
  };

  private final AddSingleCourseMutation.Variables variables;

  /**
   * The ints are primitives and need no check, but each Input wrapper must itself be non-null;
   * pass Input.absent() to leave an argument out.
   */
  public AddSingleCourseMutation(int id, int user_id, int course_id,
      Input<String> child_name, Input<Object> profile_image) {
    Utils.checkNotNull(child_name, "child_name == null");
    Utils.checkNotNull(profile_image, "profile_image == null");
    variables = new AddSingleCourseMutation.Variables(id, user_id, course_id, child_name, profile_image);
  }

  @Override
  public String queryDocument() {
    return QUERY_DOCUMENT;
  }

  @Override
  public AddSingleCourseMutation.Variables variables() {
    return variables;
  }

  /**
   * Returns a fresh mapper on each call, so parsing does not share mapper state between calls.
   */
  @Override
  public ResponseFieldMapper<AddSingleCourseMutation.Data> responseFieldMapper() {
    return new AddSingleCourseMutation.Data.Mapper();
  }

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public OperationName name() {
    return OPERATION_NAME;
  }

  /**
   * The parser reads the JSON from source and maps its data part with responseFieldMapper();
   * scalarTypeAdapters decide how custom scalars are converted.
   */
  @Override
  public Response<AddSingleCourseMutation.Data> parse(BufferedSource source,
      ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters);
  }

  @Override
  public Response<AddSingleCourseMutation.Data> parse(BufferedSource source) throws IOException {
    // Delegates with ScalarTypeAdapters.DEFAULT, so any adapters registered elsewhere are not used
    // on this path.
    return parse(source, ScalarTypeAdapters.DEFAULT);
  }

  @Override
  public String operationId() {
    return OPERATION_ID;
  }

  @Override
  public AddSingleCourseMutation.Data wrapData(AddSingleCourseMutation.Data data) {
    // Data is both the raw and the wrapped type, so no conversion is needed.
    return data;
  }

  public static class Data implements Operation.Data {
    /**
     * Each argument maps to a kind and variableName pair, which tells Apollo to take the value
     * from the operation variables. The true flag marks the field as optional, so a null reply is
     * accepted.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forObject("addSingleCourse", "addSingleCourse", new UnmodifiableMapBuilder<String, Object>(5)
        .put("id", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "id")
        .build())
        .put("user_id", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "user_id")
        .build())
        .put("course_id", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "course_id")
        .build())
        .put("child_name", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "child_name")
        .build())
        .put("profile_image", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "profile_image")
        .build())
      .build(), true, Collections.<Condition>emptyList())
    };

    /**
     * Null when the server returns null for the field, as the optional response field allows.
     */
    final AddSingleCourse addSingleCourse;

    /**
     * The three transient volatile fields hold lazy caches; if two threads race, both compute the
     * same value, so the only cost is repeated work.
     */
    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Data(AddSingleCourse addSingleCourse) {
      this.addSingleCourse = addSingleCourse;
    }

    public AddSingleCourse addSingleCourse() {
      return this.addSingleCourse;
    }

    @Override
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // A null object is written as null rather than passed to a marshaller.
          writer.writeObject($responseFields[0], addSingleCourse != null ? addSingleCourse.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Data{"
          + "addSingleCourse=" + addSingleCourse
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof AddSingleCourseMutation.Data) {
        AddSingleCourseMutation.Data that = (AddSingleCourseMutation.Data) o;
        return (this.addSingleCourse == null) ? (that.addSingleCourse == null) : this.addSingleCourse.equals(that.addSingleCourse);
      }
      return false;
    }

    @Override
    public int hashCode() {
      // With a null field the result is 1 * 1000003 ^ 0 = 1000003; otherwise the nested object's
      // hash is XORed in after the multiply. The result is computed once and then served from the
      // cache.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= (addSingleCourse == null) ? 0 : addSingleCourse.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<AddSingleCourseMutation.Data> {
      /**
       * One nested mapper is created per Data.Mapper and reused by every map call.
       */
      final AddSingleCourse.Mapper addSingleCourseFieldMapper = new AddSingleCourse.Mapper();

      @Override
      public AddSingleCourseMutation.Data map(ResponseReader reader) {
        // The object reader runs only when the reply holds an object, and addSingleCourse stays
        // null otherwise.
        final AddSingleCourse addSingleCourse = reader.readObject($responseFields[0], new ResponseReader.ObjectReader<AddSingleCourse>() {
          @Override
          public AddSingleCourse read(ResponseReader reader) {
            return addSingleCourseFieldMapper.map(reader);
          }
        });
        return new AddSingleCourseMutation.Data(addSingleCourse);
      }
    }
  }

  public static class AddSingleCourse {
    /**
     * Both fields are flagged non-optional, so the reply must carry __typename and id.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<Condition>emptyList()),
      ResponseField.forInt("id", "id", null, false, Collections.<Condition>emptyList())
    };

    final String __typename;

    final int id;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public AddSingleCourse(String __typename, int id) {
      // A missing __typename fails here with a NullPointerException, so equals and hashCode can
      // dereference it without a null test.
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.id = id;
    }

    public String __typename() {
      return this.__typename;
    }

    public int id() {
      return this.id;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeInt($responseFields[1], id);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "AddSingleCourse{"
          + "__typename=" + __typename + ", "
          + "id=" + id
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof AddSingleCourse) {
        AddSingleCourse that = (AddSingleCourse) o;
        return (this.__typename.equals(that.__typename)) 
         && (this.id == that.id);
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Mixes the two fields in order: h = ((1 * 1000003) ^ __typename.hashCode()) * 1000003 ^ id,
      // so swapping the order of the steps changes the result.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= id;
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<AddSingleCourse> {
      @Override
      public AddSingleCourse map(ResponseReader reader) {
        // Fields are read in the order of $responseFields, and the indexes must line up with those
        // used by marshaller().
        final String __typename = reader.readString($responseFields[0]);
        final int id = reader.readInt($responseFields[1]);
        return new AddSingleCourse(__typename, id);
      }
    }
  }

  public static final class Variables extends Operation.Variables {
    private final int id;

    private final int user_id;

    private final int course_id;

    private final Input<String> child_name;

    private final Input<Object> profile_image;

    /**
     * A LinkedHashMap keeps the order id, user_id, course_id, then whichever optional values are
     * defined. It is transient, so it is not part of serialised state.
     */
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    Variables(int id, int user_id, int course_id, Input<String> child_name,
        Input<Object> profile_image) {
      this.id = id;
      this.user_id = user_id;
      this.course_id = course_id;
      this.child_name = child_name;
      this.profile_image = profile_image;
      this.valueMap.put("id", id);
      this.valueMap.put("user_id", user_id);
      this.valueMap.put("course_id", course_id);
      // An absent Input adds no key at all, so the argument is left out of the request. A defined
      // Input holding null adds an explicit null.
      if (child_name.defined) {
        this.valueMap.put("child_name", child_name.value);
      }
      if (profile_image.defined) {
        this.valueMap.put("profile_image", profile_image.value);
      }
    }

    public int id() {
      return id;
    }

    public int user_id() {
      return user_id;
    }

    public int course_id() {
      return course_id;
    }

    public Input<String> child_name() {
      return child_name;
    }

    public Input<Object> profile_image() {
      return profile_image;
    }

    @Override
    public Map<String, Object> valueMap() {
      // Callers get a read-only view, so they cannot add or remove variables after construction.
      return Collections.unmodifiableMap(valueMap);
    }

    @Override
    public InputFieldMarshaller marshaller() {
      return new InputFieldMarshaller() {
        @Override
        public void marshal(InputFieldWriter writer) throws IOException {
          writer.writeInt("id", id);
          writer.writeInt("user_id", user_id);
          writer.writeInt("course_id", course_id);
          // Mirrors the checks in the constructor, so the written variables always match valueMap.
          if (child_name.defined) {
            writer.writeString("child_name", child_name.value);
          }
          if (profile_image.defined) {
            // The value is written through the Upload custom type, so the scalar adapters in use
            // must know how to send it. A null value is passed along unchanged.
            writer.writeCustom("profile_image", CustomType.UPLOAD, profile_image.value != null ? profile_image.value : null);
          }
        }
      };
    }
  }

  public static final class Builder {
    /**
     * The ints default to 0 when their setters are never called; build() does not check that they
     * were set.
     */
    private int id;

    private int user_id;

    private int course_id;

    /**
     * Starts absent, so an optional argument the caller never touches is not sent.
     */
    private Input<String> child_name = Input.absent();

    private Input<Object> profile_image = Input.absent();

    Builder() {
    }

    public Builder id(int id) {
      this.id = id;
      return this;
    }

    public Builder user_id(int user_id) {
      this.user_id = user_id;
      return this;
    }

    public Builder course_id(int course_id) {
      this.course_id = course_id;
      return this;
    }

    /**
     * Input.fromNullable marks the value as defined even when it is null, so passing null here
     * sends an explicit null instead of leaving the argument out.
     */
    public Builder child_name(String child_name) {
      this.child_name = Input.fromNullable(child_name);
      return this;
    }

    public Builder profile_image(Object profile_image) {
      this.profile_image = Input.fromNullable(profile_image);
      return this;
    }

    /**
     * Takes a ready-made Input, so a caller can pass an absent Input to leave the argument out. A
     * null wrapper is rejected at once.
     */
    public Builder child_nameInput(Input<String> child_name) {
      this.child_name = Utils.checkNotNull(child_name, "child_name == null");
      return this;
    }

    public Builder profile_imageInput(Input<Object> profile_image) {
      this.profile_image = Utils.checkNotNull(profile_image, "profile_image == null");
      return this;
    }

    /**
     * Uses the Builder's current values, and the Builder can be changed and built again to get a
     * separate mutation.
     */
    public AddSingleCourseMutation build() {
      return new AddSingleCourseMutation(id, user_id, course_id, child_name, profile_image);
    }
  }
}
