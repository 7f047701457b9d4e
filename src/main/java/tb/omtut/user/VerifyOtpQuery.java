/*
 * Describes a GraphQL query named verifyOtp that sends an integer otp and a string token and reads
 * back a verify_otp object holding an optional userDataMobile with an id. A caller builds it
 * through the constructor or Builder, which both reject a null token and store the pair in
 * Variables; Variables exposes them as an ordered map and writes them as input fields. The client
 * sends QUERY_DOCUMENT, and parse feeds the reply to responseFieldMapper, whose Data.Mapper reads
 * verify_otp through Verify_otp.Mapper and that through UserDataMobile.Mapper. Each response class
 * reads and writes its fields by position in its own $responseFields array and memoizes its
 * toString and hashCode.
 */
package tb.omtut.user;

import com.apollographql.apollo.api.InputFieldMarshaller;
import com.apollographql.apollo.api.InputFieldWriter;
import com.apollographql.apollo.api.Operation;
import com.apollographql.apollo.api.OperationName;
import com.apollographql.apollo.api.Query;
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

public final class VerifyOtpQuery implements Query<VerifyOtpQuery.Data, VerifyOtpQuery.Data, VerifyOtpQuery.Variables> {
  /**
   * Returned as is by operationId() for every instance, whatever otp and token hold.
   */
  public static final String OPERATION_ID = "aec0dec6ff025e5af48577f9ec3ba29edf05a139957d89aa841373024d5f0d2d";

  /**
   * Minified once when the class loads. $otp and $token are the keys Variables writes, and the
   * selected fields are the ones the $responseFields arrays read, so the text and the class must
   * agree; both arguments are declared non-null (Int!, String!), which is why token is checked for
   * null and otp is a primitive int.
   */
  public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify(
    "query verifyOtp($otp:Int!, $token:String!) {\n"
        + "  verify_otp(otp:$otp, token:$token) {\n"
        + "    __typename\n"
        + "    userDataMobile {\n"
        + "      __typename\n"
        + "      id\n"
        + "    }\n"
        + "  }\n"
        + "}"
  );

  public static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "verifyOtp";
    }
  };

  /**
   * Set once in the constructor, so a query object's variables never change after creation.
   */
  private final VerifyOtpQuery.Variables variables;

  /**
   * An otp of 0 is passed through like any other number; only a null token is rejected, before
   * Variables is built.
   */
  public VerifyOtpQuery(int otp, String token) {
    Utils.checkNotNull(token, "token == null");
    variables = new VerifyOtpQuery.Variables(otp, token);
  }

  @Override
  public String operationId() {
    return OPERATION_ID;
  }

  @Override
  public String queryDocument() {
    return QUERY_DOCUMENT;
  }

  /**
   * Data is both the parsed type and the wrapped type, so the parsed object is returned unchanged.
   */
  @Override
  public VerifyOtpQuery.Data wrapData(VerifyOtpQuery.Data data) {
    return data;
  }

  @Override
  public VerifyOtpQuery.Variables variables() {
    return variables;
  }

  /**
   * A new Data.Mapper per call; it creates its Verify_otp.Mapper, which creates its
   * UserDataMobile.Mapper, so the whole mapper chain is built here.
   */
  @Override
  public ResponseFieldMapper<VerifyOtpQuery.Data> responseFieldMapper() {
    return new Data.Mapper();
  }

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public OperationName name() {
    return OPERATION_NAME;
  }

  /**
   * Reads the JSON reply from source and builds the Response, using responseFieldMapper for the
   * data and the given adapters for scalar values.
   */
  @Override
  public Response<VerifyOtpQuery.Data> parse(BufferedSource source,
      ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters);
  }

  /**
   * Uses the default adapters; the fields read here are only strings and ints.
   */
  @Override
  public Response<VerifyOtpQuery.Data> parse(BufferedSource source) throws
      IOException {
    return parse(source, ScalarTypeAdapters.DEFAULT);
  }

  /**
   * Collects the same two values as the constructor; otp stays 0 if never set, while token has no
   * default, so build() throws unless token() was given a non-null value.
   */
  public static final class Builder {
    private int otp;

    private String token;

    Builder() {
    }

    public Builder otp(int otp) {
      this.otp = otp;
      return this;
    }

    public Builder token(String token) {
      this.token = token;
      return this;
    }

    public VerifyOtpQuery build() {
      Utils.checkNotNull(token, "token == null");
      return new VerifyOtpQuery(otp, token);
    }
  }

  public static final class Variables extends Operation.Variables {
    private final int otp;

    private final String token;

    /**
     * LinkedHashMap keeps insertion order, so valueMap() lists otp before token; it is filled only
     * in the constructor and handed out as a read-only view.
     */
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    Variables(int otp, String token) {
      this.otp = otp;
      this.token = token;
      this.valueMap.put("otp", otp);
      this.valueMap.put("token", token);
    }

    public int otp() {
      return otp;
    }

    public String token() {
      return token;
    }

    @Override
    public Map<String, Object> valueMap() {
      return Collections.unmodifiableMap(valueMap);
    }

    /**
     * Writes the values under the names the document declares as $otp and $token; otp goes as an
     * Int, matching Int! in the query.
     */
    @Override
    public InputFieldMarshaller marshaller() {
      return new InputFieldMarshaller() {
        @Override
        public void marshal(InputFieldWriter writer) throws IOException {
          writer.writeInt("otp", otp);
          writer.writeString("token", token);
        }
      };
    }
  }

  public static class Data implements Operation.Data {
    /**
     * Index 0 is read by Mapper and written by marshaller(). The argument map ties each argument
     * of verify_otp to the variable of the same name, and the true flag marks the field optional,
     * so verify_otp may be null in a reply.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forObject("verify_otp", "verify_otp", new UnmodifiableMapBuilder<String, Object>(2)
      .put("otp", new UnmodifiableMapBuilder<String, Object>(2)
        .put("kind", "Variable")
        .put("variableName", "otp")
        .build())
      .put("token", new UnmodifiableMapBuilder<String, Object>(2)
        .put("kind", "Variable")
        .put("variableName", "token")
        .build())
      .build(), true, Collections.<ResponseField.Condition>emptyList())
    };

    final Verify_otp verify_otp;

    /**
     * The memo fields are volatile so other threads see a stored value; two threads racing may
     * both compute it, giving the same result since the fields it reads are final.
     */
    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Data(Verify_otp verify_otp) {
      this.verify_otp = verify_otp;
    }

    public Verify_otp verify_otp() {
      return this.verify_otp;
    }

    @SuppressWarnings("unchecked")
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeObject($responseFields[0], verify_otp != null ? verify_otp.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Data{"
          + "verify_otp=" + verify_otp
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
        return ((this.verify_otp == null) ? (that.verify_otp == null) : this.verify_otp.equals(that.verify_otp));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // A separate flag is kept because the computed hash can itself be 0. Example: with
      // verify_otp null, h = 1 * 1000003 = 1000003, and XOR with 0 leaves 1000003.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= (verify_otp == null) ? 0 : verify_otp.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<Data> {
      final Verify_otp.Mapper verify_otpFieldMapper = new Verify_otp.Mapper();

      @Override
      public Data map(ResponseReader reader) {
        // The nested reader block maps the verify_otp object with Verify_otp.Mapper; the result,
        // null included, is passed straight to Data.
        final Verify_otp verify_otp = reader.readObject($responseFields[0], new ResponseReader.ObjectReader<Verify_otp>() {
          @Override
          public Verify_otp read(ResponseReader reader) {
            return verify_otpFieldMapper.map(reader);
          }
        });
        return new Data(verify_otp);
      }
    }
  }

  public static class Verify_otp {
    /**
     * Read by Verify_otp.Mapper and written by marshaller() in this order: index 0 is __typename,
     * required (false means not optional), and index 1 is userDataMobile, optional.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("userDataMobile", "userDataMobile", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    final UserDataMobile userDataMobile;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Verify_otp(String __typename, UserDataMobile userDataMobile) {
      // __typename must be present, so a reply missing it fails here; userDataMobile may be null.
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.userDataMobile = userDataMobile;
    }

    public String __typename() {
      return this.__typename;
    }

    public UserDataMobile userDataMobile() {
      return this.userDataMobile;
    }

    @SuppressWarnings("unchecked")
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeObject($responseFields[1], userDataMobile != null ? userDataMobile.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Verify_otp{"
          + "__typename=" + __typename + ", "
          + "userDataMobile=" + userDataMobile
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Verify_otp) {
        Verify_otp that = (Verify_otp) o;
        // __typename is compared without a null check because the constructor already rejects
        // null.
        return this.__typename.equals(that.__typename)
         && ((this.userDataMobile == null) ? (that.userDataMobile == null) : this.userDataMobile.equals(that.userDataMobile));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        // Same scheme as Data: multiply by 1000003 and XOR in each field in turn, with 0 standing
        // for a null userDataMobile.
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= (userDataMobile == null) ? 0 : userDataMobile.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<Verify_otp> {
      final UserDataMobile.Mapper userDataMobileFieldMapper = new UserDataMobile.Mapper();

      @Override
      public Verify_otp map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final UserDataMobile userDataMobile = reader.readObject($responseFields[1], new ResponseReader.ObjectReader<UserDataMobile>() {
          @Override
          public UserDataMobile read(ResponseReader reader) {
            return userDataMobileFieldMapper.map(reader);
          }
        });
        return new Verify_otp(__typename, userDataMobile);
      }
    }
  }

  public static class UserDataMobile {
    /**
     * Both fields are required: __typename as a string and id as an Int, stored below as a
     * primitive int.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forInt("id", "id", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    final int id;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public UserDataMobile(String __typename, int id) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.id = id;
    }

    public String __typename() {
      return this.__typename;
    }

    public int id() {
      return this.id;
    }

    @SuppressWarnings("unchecked")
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
        $toString = "UserDataMobile{"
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
      if (o instanceof UserDataMobile) {
        UserDataMobile that = (UserDataMobile) o;
        return this.__typename.equals(that.__typename)
         && this.id == that.id;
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
        // id is XORed in directly since it is already an int; an id of 0 leaves the value
        // unchanged.
        h ^= id;
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<UserDataMobile> {
      @Override
      public UserDataMobile map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        // Reads id by index 1 of $responseFields, which is declared non-optional, into a primitive
        // int.
        final int id = reader.readInt($responseFields[1]);
        return new UserDataMobile(__typename, id);
      }
    }
  }
}
