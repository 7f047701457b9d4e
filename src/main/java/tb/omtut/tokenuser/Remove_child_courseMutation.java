/*
 * Defines the GraphQL mutation remove_child_course, which takes one required Int id and reads back
 * the affected record's __typename and id, along with the classes that carry its variables and map
 * its response. A caller creates it through the constructor or the Builder. The id is stored in
 * Variables, whose valueMap and marshaller expose it under the name "id" to match $id in the
 * document. On a response, parse passes the stream to SimpleOperationResponseParser, which reads
 * fields through Data.Mapper and Remove_child_course.Mapper in $responseFields order. The value
 * classes are immutable and cache their toString and hashCode.
 */
package tb.omtut.tokenuser;

import com.apollographql.apollo.api.InputFieldMarshaller;
import com.apollographql.apollo.api.InputFieldWriter;
import com.apollographql.apollo.api.Mutation;
import com.apollographql.apollo.api.Operation;
import com.apollographql.apollo.api.OperationName;
import com.apollographql.apollo.api.Response;
import com.apollographql.apollo.api.ResponseField;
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

public final class Remove_child_courseMutation implements Mutation<Remove_child_courseMutation.Data, Remove_child_courseMutation.Data, Remove_child_courseMutation.Variables> {
  /**
   * Returned unchanged by operationId(); nothing here derives it from QUERY_DOCUMENT, so editing
   * the document does not update it.
   */
  public static final String OPERATION_ID = "f88eaf2ae52fd0fc5432c6f2d2421d66a5df282786e74306e5f401fe9ba3e9ab";

  /**
   * $id is declared Int!, and Variables holds a primitive int, so a value is always supplied.
   */
  public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify(
    "mutation remove_child_course($id:Int!) {\n"
        + "  remove_child_course(id:$id) {\n"
        + "    __typename\n"
        + "    id\n"
        + "  }\n"
        + "}"
  );

  public static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "remove_child_course";
    }
  };

  /**
   * Assigned once in the constructor, so the mutation's variables cannot change after creation.
   */
  private final Remove_child_courseMutation.Variables variables;

  public Remove_child_courseMutation(int id) {
    // The id passes straight into Variables, which fills both its field and its value map.
    variables = new Remove_child_courseMutation.Variables(id);
  }

  @Override
  public String operationId() {
    return OPERATION_ID;
  }

  @Override
  public String queryDocument() {
    return QUERY_DOCUMENT;
  }

  @Override
  public Remove_child_courseMutation.Data wrapData(Remove_child_courseMutation.Data data) {
    // Data is both the operation's data type and its wrapped type, so it is returned unchanged.
    return data;
  }

  @Override
  public Remove_child_courseMutation.Variables variables() {
    return variables;
  }

  @Override
  public ResponseFieldMapper<Remove_child_courseMutation.Data> responseFieldMapper() {
    return new Data.Mapper();
  }

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public OperationName name() {
    return OPERATION_NAME;
  }

  @Override
  public Response<Remove_child_courseMutation.Data> parse(BufferedSource source,
      ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    // The parser receives this mutation so it can call responseFieldMapper() to build Data.
    return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters);
  }

  @Override
  public Response<Remove_child_courseMutation.Data> parse(BufferedSource source)
      throws IOException {
    return parse(source, ScalarTypeAdapters.DEFAULT);
  }

  public static final class Builder {
    /**
     * Defaults to 0 when id(int) is never called, and build() sends that 0 without any check.
     */
    private int id;

    Builder() {
    }

    public Builder id(int id) {
      this.id = id;
      return this;
    }

    public Remove_child_courseMutation build() {
      return new Remove_child_courseMutation(id);
    }
  }

  public static final class Variables extends Operation.Variables {
    private final int id;

    /**
     * A LinkedHashMap keeps entries in insertion order. valueMap() returns an unmodifiable view,
     * so callers cannot change the variables after construction.
     */
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    Variables(int id) {
      this.id = id;
      // The id is autoboxed to Integer under the key "id", the same name used by the marshaller
      // and by $id in the document.
      this.valueMap.put("id", id);
    }

    public int id() {
      return id;
    }

    @Override
    public Map<String, Object> valueMap() {
      return Collections.unmodifiableMap(valueMap);
    }

    @Override
    public InputFieldMarshaller marshaller() {
      return new InputFieldMarshaller() {
        @Override
        public void marshal(InputFieldWriter writer) throws IOException {
          // The key must match the variable name $id declared in QUERY_DOCUMENT.
          writer.writeInt("id", id);
        }
      };
    }
  }

  public static class Data implements Operation.Data {
    /**
     * The arguments map records that the field's id argument is the variable named "id", mirroring
     * remove_child_course(id:$id). The optional flag is true, so a null result is accepted and
     * Data then holds null.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forObject("remove_child_course", "remove_child_course", new UnmodifiableMapBuilder<String, Object>(1)
      .put("id", new UnmodifiableMapBuilder<String, Object>(2)
        .put("kind", "Variable")
        .put("variableName", "id")
        .build())
      .build(), true, Collections.<ResponseField.Condition>emptyList())
    };

    final Remove_child_course remove_child_course;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Data(Remove_child_course remove_child_course) {
      this.remove_child_course = remove_child_course;
    }

    public Remove_child_course remove_child_course() {
      return this.remove_child_course;
    }

    @SuppressWarnings("unchecked")
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // A null result is written as null, without calling marshaller() on it.
          writer.writeObject($responseFields[0], remove_child_course != null ? remove_child_course.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Data{"
          + "remove_child_course=" + remove_child_course
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Data) {
        Data that = (Data) o;
        // The comparison is null-safe, so two Data objects that both hold a null result compare
        // equal.
        return ((this.remove_child_course == null) ? (that.remove_child_course == null) : this.remove_child_course.equals(that.remove_child_course));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        // With a null result, the hash is 1 * 1000003 ^ 0 = 1000003.
        h ^= (remove_child_course == null) ? 0 : remove_child_course.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<Data> {
      final Remove_child_course.Mapper remove_child_courseFieldMapper = new Remove_child_course.Mapper();

      @Override
      public Data map(ResponseReader reader) {
        // The nested object is built through the child mapper created once with this Mapper.
        final Remove_child_course remove_child_course = reader.readObject($responseFields[0], new ResponseReader.ObjectReader<Remove_child_course>() {
          @Override
          public Remove_child_course read(ResponseReader reader) {
            return remove_child_courseFieldMapper.map(reader);
          }
        });
        return new Data(remove_child_course);
      }
    }
  }

  public static class Remove_child_course {
    /**
     * Position 0 is __typename, which is required. Position 1 is id, which is optional, so it is
     * held as a boxed Integer.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forInt("id", "id", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    final Integer id;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Remove_child_course(String __typename, Integer id) {
      // Throws with this message when __typename is null. id may be null.
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.id = id;
    }

    public String __typename() {
      return this.__typename;
    }

    public Integer id() {
      return this.id;
    }

    @SuppressWarnings("unchecked")
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          // A null id is written as null.
          writer.writeInt($responseFields[1], id);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Remove_child_course{"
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
      if (o instanceof Remove_child_course) {
        Remove_child_course that = (Remove_child_course) o;
        // __typename is compared directly because the constructor forbids null. id uses a
        // null-safe comparison.
        return this.__typename.equals(that.__typename)
         && ((this.id == null) ? (that.id == null) : this.id.equals(that.id));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        // A null id contributes 0 to the hash.
        h ^= (id == null) ? 0 : id.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<Remove_child_course> {
      @Override
      public Remove_child_course map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        // The Integer stays boxed, so a null id from the response reaches the constructor without
        // unboxing.
        final Integer id = reader.readInt($responseFields[1]);
        return new Remove_child_course(__typename, id);
      }
    }
  }
}
