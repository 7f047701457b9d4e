/*
 * Defines a GraphQL mutation that takes a mobile number and returns an object holding a token and
 * an integer otp. A caller builds it directly or through Builder; both paths reject a null mobile,
 * and the value is kept in Variables, which offers it both as a map and through an input
 * marshaller. On a response, parse runs Data.Mapper, which reads the forgetPassword object and
 * builds a ForgetPassword with its nested mapper; the field declaration binds its mobile argument
 * to the mobile variable. Data and ForgetPassword cache their toString and hash results since all
 * their fields are final.
 */
package tb.omtut.user;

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

public final class ForgetPasswordMutation implements Mutation<ForgetPasswordMutation.Data, ForgetPasswordMutation.Data, ForgetPasswordMutation.Variables> {
  public static final String OPERATION_ID = "4e240caf2916706d56ae721517b79b454af11038fa767be3fb88ca9d84533ecf";

  public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify(
    "mutation forgetPassword($mobile:String!) {\n"
      + "  forgetPassword(mobile:$mobile) {\n"
      + "    __typename\n"
      + "    token\n"
      + "    otp\n"
      + "  }\n"
      + "}"
    );

  public static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "forgetPassword";
    }
  };

  private final ForgetPasswordMutation.Variables variables;

  /**
   * Rejects null up front so Variables always holds a non-null mobile; an empty string is still
   * accepted.
   */
  public ForgetPasswordMutation(String mobile) {
    Utils.checkNotNull(mobile, "mobile == null");
    variables = new ForgetPasswordMutation.Variables(mobile);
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
  public ForgetPasswordMutation.Variables variables() {
    return variables;
  }

  @Override
  public ResponseFieldMapper<ForgetPasswordMutation.Data> responseFieldMapper() {
    return new ForgetPasswordMutation.Data.Mapper();
  }

  @Override
  public ForgetPasswordMutation.Data wrapData(ForgetPasswordMutation.Data data) {
    return data;
  }

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public OperationName name() {
    return OPERATION_NAME;
  }

  @Override
  public Response<ForgetPasswordMutation.Data> parse(BufferedSource source,
      ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters);
  }

  @Override
  public Response<ForgetPasswordMutation.Data> parse(BufferedSource source) throws IOException {
    return parse(source, ScalarTypeAdapters.DEFAULT);
  }

  public static final class Builder {
    private String mobile;

    Builder() {
    }

    /**
     * Accepts null here; the check happens only when build is called.
     */
    public Builder mobile(String mobile) {
      this.mobile = mobile;
      return this;
    }

    public ForgetPasswordMutation build() {
      // Throws if mobile was never set, before the constructor checks it a second time.
      Utils.checkNotNull(mobile, "mobile == null");
      return new ForgetPasswordMutation(mobile);
    }
  }

  public static class ForgetPassword {
    /**
     * Marshaller and Mapper use positions 0 to 2 for __typename, token and otp, so this order must
     * hold. token and otp are optional and may be null.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("token", "token", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forInt("otp", "otp", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    final String token;

    final Integer otp;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public ForgetPassword(String __typename, String token,
        Integer otp) {
      // Only __typename is required; a response without it makes the Mapper's call throw here.
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.token = token;
      this.otp = otp;
    }

    public String __typename() {
      return this.__typename;
    }

    public String token() {
      return this.token;
    }

    public Integer otp() {
      return this.otp;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeString($responseFields[1], token);
          // Written as an int field to match its forInt declaration; a null otp is passed through
          // as null.
          writer.writeInt($responseFields[2], otp);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "ForgetPassword{"
          + "__typename=" + __typename + ", "
          + "token=" + token + ", "
          + "otp=" + otp
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof ForgetPassword) {
        ForgetPassword that = (ForgetPassword) o;
        // __typename is compared directly because the constructor keeps it non-null; token and otp
        // treat two nulls as equal.
        return this.__typename.equals(that.__typename)
         && (this.token == null ? that.token == null : this.token.equals(that.token))
         && (this.otp == null ? that.otp == null : this.otp.equals(that.otp));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // With token null and otp 7: h is 1000003, XOR the __typename hash, multiply, XOR 0,
      // multiply, then XOR 7, since an Integer's hash is its value. Overflow wraps silently.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= (token == null) ? 0 : token.hashCode();
        h *= 1000003;
        h ^= (otp == null) ? 0 : otp.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<ForgetPassword> {
      @Override
      public ForgetPassword map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final String token = reader.readString($responseFields[1]);
        final Integer otp = reader.readInt($responseFields[2]);
        return new ForgetPassword(__typename, token, otp);
      }
    }
  }

  public static class Data implements Operation.Data {
    /**
     * Declares the forgetPassword field with one argument, mobile, given as a map of kind Variable
     * and variableName mobile, so it refers to the operation's mobile variable instead of a
     * literal. The field is optional, so a response may hold null here.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forObject("forgetPassword", "forgetPassword", new UnmodifiableMapBuilder<String, Object>(1)
        .put("mobile", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "mobile")
        .build())
      .build(), true, Collections.<ResponseField.Condition>emptyList())
    };

    final ForgetPassword forgetPassword;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Data(ForgetPassword forgetPassword) {
      this.forgetPassword = forgetPassword;
    }

    public ForgetPassword forgetPassword() {
      return this.forgetPassword;
    }

    @Override
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // Passes a null marshaller when the field is null rather than calling marshaller on it.
          writer.writeObject($responseFields[0], forgetPassword != null ? forgetPassword.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Data{"
          + "forgetPassword=" + forgetPassword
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
        // Two Data with null forgetPassword are equal; otherwise ForgetPassword.equals decides.
        return (this.forgetPassword == null ? that.forgetPassword == null : this.forgetPassword.equals(that.forgetPassword));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= (forgetPassword == null) ? 0 : forgetPassword.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<Data> {
      final ForgetPassword.Mapper forgetPasswordFieldMapper = new ForgetPassword.Mapper();

      @Override
      public Data map(ResponseReader reader) {
        // readObject hands a nested reader to this callback, which maps it with the single
        // ForgetPassword.Mapper kept by this mapper.
        final ForgetPassword forgetPassword = reader.readObject($responseFields[0], new ResponseReader.ObjectReader<ForgetPassword>() {
          @Override
          public ForgetPassword read(ResponseReader reader) {
            return forgetPasswordFieldMapper.map(reader);
          }
        });
        return new Data(forgetPassword);
      }
    }
  }

  public static final class Variables extends Operation.Variables {
    private final String mobile;

    /**
     * LinkedHashMap keeps keys in insertion order; the constructor puts only mobile here.
     */
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    Variables(String mobile) {
      this.mobile = mobile;
      this.valueMap.put("mobile", mobile);
    }

    public String mobile() {
      return mobile;
    }

    @Override
    public Map<String, Object> valueMap() {
      // Returns a read-only view, so callers cannot change the stored variables through it.
      return Collections.unmodifiableMap(valueMap);
    }

    @Override
    public InputFieldMarshaller marshaller() {
      return new InputFieldMarshaller() {
        @Override
        public void marshal(InputFieldWriter writer) throws IOException {
          // Writes the same mobile value that the constructor put in valueMap.
          writer.writeString("mobile", mobile);
        }
      };
    }
  }
}
