/*
 * Runs a GraphQL query with no variables that fetches a list of translation entries, each holding
 * a type name and nullable keyword, english and arabic strings. parse hands the response to the
 * Apollo parser, which builds Data through Data.Mapper. That mapper reads the translations list
 * and maps each element with one shared Translation.Mapper. The marshallers follow the same path
 * in reverse, writing the list and then each entry's four strings in the index order of
 * Translation.$responseFields. Data and Translation compute toString and hashCode on first use and
 * cache them in volatile fields.
 */
package tb.omtut.user;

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
import com.apollographql.apollo.api.internal.Utils;
import com.apollographql.apollo.internal.QueryDocumentMinifier;
import com.apollographql.apollo.response.ScalarTypeAdapters;

import java.io.IOException;
import java.util.Collections;
import java.util.List;

import okio.BufferedSource;

public final class TranslationsQuery implements Query<TranslationsQuery.Data, TranslationsQuery.Data, Operation.Variables> {
  /**
   * Constant identifier returned by operationId; it does not depend on any input because the query
   * declares none.
   */
  public static final String OPERATION_ID = "34bd22e4eb23ad74ac182eaad94b21f3744f5dc3fe00961034c338c9449a97c1";

  /**
   * Minified once at class load. The four selected fields must keep the names used in
   * Translation.$responseFields.
   */
  public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify(
    "query translations {\n"
        + "  translations {\n"
        + "    __typename\n"
        + "    keyword\n"
        + "    english\n"
        + "    arabic\n"
        + "  }\n"
        + "}"
  );

  public static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "translations";
    }
  };

  private final Operation.Variables variables;

  /**
   * The query has no arguments, so every instance uses Operation.EMPTY_VARIABLES.
   */
  public TranslationsQuery() {
    this.variables = Operation.EMPTY_VARIABLES;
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
  public TranslationsQuery.Data wrapData(TranslationsQuery.Data data) {
    // Returns its input unchanged, because Data is both the parsed and the wrapped type.
    return data;
  }

  @Override
  public Operation.Variables variables() {
    return variables;
  }

  @Override
  public ResponseFieldMapper<TranslationsQuery.Data> responseFieldMapper() {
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
  public Response<TranslationsQuery.Data> parse(BufferedSource source,
      ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters);
  }

  @Override
  public Response<TranslationsQuery.Data> parse(BufferedSource source) throws
      IOException {
    // The default adapters are enough because every field read here is a built-in String.
    return parse(source, ScalarTypeAdapters.DEFAULT);
  }

  public static final class Builder {
    Builder() {
    }

    public TranslationsQuery build() {
      return new TranslationsQuery();
    }
  }

  public static class Data implements Operation.Data {
    /**
     * Declared nullable, so Data may hold a null translations list.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forList("translations", "translations", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final List<Translation> translations;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Data(List<Translation> translations) {
      this.translations = translations;
    }

    public List<Translation> translations() {
      return this.translations;
    }

    @SuppressWarnings("unchecked")
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // Each element is cast to Translation and written through its marshaller, so every
          // element must be a non-null Translation.
          writer.writeList($responseFields[0], translations, new ResponseWriter.ListWriter() {
            @Override
            public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
              for (Object item : items) {
                listItemWriter.writeObject(((Translation) item).marshaller());
              }
            }
          });
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Data{"
          + "translations=" + translations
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
        return ((this.translations == null) ? (that.translations == null) : this.translations.equals(that.translations));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Computed once and cached; with a null list, h = 1 * 1000003 ^ 0 = 1000003.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= (translations == null) ? 0 : translations.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<Data> {
      final Translation.Mapper translationFieldMapper = new Translation.Mapper();

      @Override
      public Data map(ResponseReader reader) {
        // The callback runs once per list element, opening each as an object and handing its
        // reader to the shared Translation.Mapper.
        final List<Translation> translations = reader.readList($responseFields[0], new ResponseReader.ListReader<Translation>() {
          @Override
          public Translation read(ResponseReader.ListItemReader listItemReader) {
            return listItemReader.readObject(new ResponseReader.ObjectReader<Translation>() {
              @Override
              public Translation read(ResponseReader reader) {
                return translationFieldMapper.map(reader);
              }
            });
          }
        });
        return new Data(translations);
      }
    }
  }

  public static class Translation {
    /**
     * Only __typename is non-nullable; keyword, english and arabic may each be null in the
     * response.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("keyword", "keyword", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("english", "english", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("arabic", "arabic", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    final String keyword;

    final String english;

    final String arabic;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Translation(String __typename, String keyword,
        String english, String arabic) {
      // equals and hashCode read __typename without a null guard and rely on this check.
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.keyword = keyword;
      this.english = english;
      this.arabic = arabic;
    }

    public String __typename() {
      return this.__typename;
    }

    public String keyword() {
      return this.keyword;
    }

    public String english() {
      return this.english;
    }

    public String arabic() {
      return this.arabic;
    }

    @SuppressWarnings("unchecked")
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeString($responseFields[1], keyword);
          writer.writeString($responseFields[2], english);
          writer.writeString($responseFields[3], arabic);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Translation{"
          + "__typename=" + __typename + ", "
          + "keyword=" + keyword + ", "
          + "english=" + english + ", "
          + "arabic=" + arabic
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Translation) {
        Translation that = (Translation) o;
        // The nullable strings compare null-safely, so two entries with null english and equal
        // other fields are equal.
        return this.__typename.equals(that.__typename)
         && ((this.keyword == null) ? (that.keyword == null) : this.keyword.equals(that.keyword))
         && ((this.english == null) ? (that.english == null) : this.english.equals(that.english))
         && ((this.arabic == null) ? (that.arabic == null) : this.arabic.equals(that.arabic));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        // Four rounds of multiplying by 1000003 and XOR-ing, with null strings adding 0. Example:
        // a typename hash t with all three strings null gives (1000003 ^ t) * 1000003 * 1000003 *
        // 1000003, with int wraparound.
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= (keyword == null) ? 0 : keyword.hashCode();
        h *= 1000003;
        h ^= (english == null) ? 0 : english.hashCode();
        h *= 1000003;
        h ^= (arabic == null) ? 0 : arabic.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<Translation> {
      @Override
      public Translation map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final String keyword = reader.readString($responseFields[1]);
        final String english = reader.readString($responseFields[2]);
        final String arabic = reader.readString($responseFields[3]);
        // Argument order must match the constructor; keyword, english and arabic share a type, so
        // a swap would still compile.
        return new Translation(__typename, keyword, english, arabic);
      }
    }
  }
}
