/*
 * Defines the GraphQL mutation updateImage, which sends a user id and an image upload and reads
 * back the updated record's __typename, id and image string. The constructor and the Builder both
 * reject a null image. Variables stores userId and image, exposes them in valueMap and writes
 * image through CustomType.UPLOAD so the runtime treats it as the Upload scalar. parse passes the
 * response to SimpleOperationResponseParser, which uses Data.Mapper and UpdateImage.Mapper. The
 * value classes are immutable and cache their toString and hashCode.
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

import tb.omtut.tokenuser.type.CustomType;

public final class UpdateImageMutation implements Mutation<UpdateImageMutation.Data, UpdateImageMutation.Data, UpdateImageMutation.Variables> {
  /**
   * Returned unchanged by operationId(); nothing here derives it from QUERY_DOCUMENT, so editing
   * the document does not update it.
   */
  public static final String OPERATION_ID = "85983320e747fcd1d94e3e52cc1f44e2b530b5d4de5d1b8b5763966bc86e1fc3";

  /**
   * The variables $userId and $image are passed to the arguments user_id and image. The keys
   * written by Variables are the variable names, not the argument names.
   */
  public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify(
    "mutation updateImage($userId:Int!, $image:Upload!) {\n"
        + "  updateImage(user_id:$userId, image:$image) {\n"
        + "    __typename\n"
        + "    id\n"
        + "    image\n"
        + "  }\n"
        + "}"
  );

  public static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "updateImage";
    }
  };

  private final UpdateImageMutation.Variables variables;

  /**
   * image is typed Object because it is a custom Upload scalar. It is rejected when null to match
   * $image:Upload!, and userId is a primitive int to match Int!.
   */
  public UpdateImageMutation(int userId, Object image) {
    Utils.checkNotNull(image, "image == null");
    variables = new UpdateImageMutation.Variables(userId, image);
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
  public UpdateImageMutation.Data wrapData(UpdateImageMutation.Data data) {
    return data;
  }

  @Override
  public UpdateImageMutation.Variables variables() {
    return variables;
  }

  @Override
  public ResponseFieldMapper<UpdateImageMutation.Data> responseFieldMapper() {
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
  public Response<UpdateImageMutation.Data> parse(BufferedSource source,
      ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters);
  }

  @Override
  public Response<UpdateImageMutation.Data> parse(BufferedSource source) throws
      IOException {
    return parse(source, ScalarTypeAdapters.DEFAULT);
  }

  public static final class Builder {
    /**
     * Defaults to 0 when userId(int) is never called.
     */
    private int userId;

    private Object image;

    Builder() {
    }

    public Builder userId(int userId) {
      this.userId = userId;
      return this;
    }

    public Builder image(Object image) {
      this.image = image;
      return this;
    }

    public UpdateImageMutation build() {
      // A Builder used without image(...) fails here, with the same message the constructor would
      // use.
      Utils.checkNotNull(image, "image == null");
      return new UpdateImageMutation(userId, image);
    }
  }

  public static final class Variables extends Operation.Variables {
    private final int userId;

    private final Object image;

    /**
     * Filled in the order userId then image, and exposed through valueMap() as an unmodifiable
     * view.
     */
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    Variables(int userId, Object image) {
      this.userId = userId;
      this.image = image;
      // userId is autoboxed to Integer. Both keys match the variable names in QUERY_DOCUMENT.
      this.valueMap.put("userId", userId);
      this.valueMap.put("image", image);
    }

    public int userId() {
      return userId;
    }

    public Object image() {
      return image;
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
          writer.writeInt("userId", userId);
          // writeCustom tags the value with CustomType.UPLOAD, so it is converted by the scalar
          // adapter registered for that type rather than written as a plain string or number.
          writer.writeCustom("image", CustomType.UPLOAD, image);
        }
      };
    }
  }

  public static class Data implements Operation.Data {
    /**
     * The arguments map ties the argument user_id to the variable userId and the argument image to
     * the variable image, mirroring updateImage(user_id:$userId, image:$image). The optional flag
     * is true, so a null result is accepted.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forObject("updateImage", "updateImage", new UnmodifiableMapBuilder<String, Object>(2)
      .put("user_id", new UnmodifiableMapBuilder<String, Object>(2)
        .put("kind", "Variable")
        .put("variableName", "userId")
        .build())
      .put("image", new UnmodifiableMapBuilder<String, Object>(2)
        .put("kind", "Variable")
        .put("variableName", "image")
        .build())
      .build(), true, Collections.<ResponseField.Condition>emptyList())
    };

    final UpdateImage updateImage;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Data(UpdateImage updateImage) {
      this.updateImage = updateImage;
    }

    public UpdateImage updateImage() {
      return this.updateImage;
    }

    @SuppressWarnings("unchecked")
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // A null result is written as null, without calling marshaller() on it.
          writer.writeObject($responseFields[0], updateImage != null ? updateImage.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Data{"
          + "updateImage=" + updateImage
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
        return ((this.updateImage == null) ? (that.updateImage == null) : this.updateImage.equals(that.updateImage));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        // With a null result, the hash is 1 * 1000003 ^ 0 = 1000003.
        h ^= (updateImage == null) ? 0 : updateImage.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<Data> {
      final UpdateImage.Mapper updateImageFieldMapper = new UpdateImage.Mapper();

      @Override
      public Data map(ResponseReader reader) {
        // The nested object is built through the child mapper created once with this Mapper.
        final UpdateImage updateImage = reader.readObject($responseFields[0], new ResponseReader.ObjectReader<UpdateImage>() {
          @Override
          public UpdateImage read(ResponseReader reader) {
            return updateImageFieldMapper.map(reader);
          }
        });
        return new Data(updateImage);
      }
    }
  }

  public static class UpdateImage {
    /**
     * Position 0 is __typename and position 1 is id, both required. Position 2 is image, which is
     * optional and read as a string, unlike the Upload object sent in the variables.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forInt("id", "id", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("image", "image", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    /**
     * A primitive int because the response field is required.
     */
    final int id;

    final String image;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public UpdateImage(String __typename, int id, String image) {
      // Only __typename is null-checked. A null image is stored as it is.
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.id = id;
      this.image = image;
    }

    public String __typename() {
      return this.__typename;
    }

    public int id() {
      return this.id;
    }

    public String image() {
      return this.image;
    }

    @SuppressWarnings("unchecked")
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeInt($responseFields[1], id);
          writer.writeString($responseFields[2], image);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "UpdateImage{"
          + "__typename=" + __typename + ", "
          + "id=" + id + ", "
          + "image=" + image
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof UpdateImage) {
        UpdateImage that = (UpdateImage) o;
        // id is compared with ==. image is compared null-safely because it is optional.
        return this.__typename.equals(that.__typename)
         && this.id == that.id
         && ((this.image == null) ? (that.image == null) : this.image.equals(that.image));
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
        h ^= id;
        h *= 1000003;
        // A null image contributes 0 to the hash.
        h ^= (image == null) ? 0 : image.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<UpdateImage> {
      @Override
      public UpdateImage map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        // readInt's Integer is unboxed here, so a null id throws NullPointerException before the
        // constructor runs.
        final int id = reader.readInt($responseFields[1]);
        // image is optional, so a null value is passed through to the constructor.
        final String image = reader.readString($responseFields[2]);
        return new UpdateImage(__typename, id, image);
      }
    }
  }
}
