/*
 * Runs a GraphQL query with no variables that fetches a list of sponsors. Each sponsor has a type
 * name, an integer id, and optional title, title_ar, short_description, short_description_ar and
 * logo strings. Every instance carries Operation.EMPTY_VARIABLES, so instances differ only by
 * identity. parse passes the response to the Apollo parser, which uses Data.Mapper to read the
 * sponsors list and turns each element into a Sponsor through Sponsor.Mapper. The marshallers run
 * the other way, writing Data's list and then each Sponsor's seven fields in the index order of
 * Sponsor.$responseFields.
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

public final class SponsorsQuery implements Query<SponsorsQuery.Data, SponsorsQuery.Data, Operation.Variables> {
  /**
   * Constant identifier returned by operationId; it is the same for every instance because the
   * query takes no variables.
   */
  public static final String OPERATION_ID = "6a79da2a6b97e3c024bd6a1b2ca502701533df8cf6191f58155c156c031a7a24";

  /**
   * Minified once at class load. The field names selected under sponsors must match the response
   * names in Sponsor.$responseFields, since those names pick out the values read.
   */
  public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify(
    "query sponsors {\n"
        + "  sponsors {\n"
        + "    __typename\n"
        + "    id\n"
        + "    title\n"
        + "    title_ar\n"
        + "    short_description\n"
        + "    short_description_ar\n"
        + "    logo\n"
        + "  }\n"
        + "}"
  );

  public static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "sponsors";
    }
  };

  /**
   * Always Operation.EMPTY_VARIABLES; nothing in this class sets it otherwise.
   */
  private final Operation.Variables variables;

  public SponsorsQuery() {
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
  public SponsorsQuery.Data wrapData(SponsorsQuery.Data data) {
    return data;
  }

  @Override
  public Operation.Variables variables() {
    return variables;
  }

  @Override
  public ResponseFieldMapper<SponsorsQuery.Data> responseFieldMapper() {
    // A fresh mapper on each call; it holds only a reusable Sponsor.Mapper.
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
  public Response<SponsorsQuery.Data> parse(BufferedSource source,
      ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    // Read errors from the source reach the caller as IOException.
    return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters);
  }

  @Override
  public Response<SponsorsQuery.Data> parse(BufferedSource source) throws
      IOException {
    // Uses the default adapters, which is enough because every field here is a built-in string or
    // int.
    return parse(source, ScalarTypeAdapters.DEFAULT);
  }

  /**
   * build takes no input and cannot fail; the Builder only gives this query the same construction
   * style as operations that do take arguments.
   */
  public static final class Builder {
    Builder() {
    }

    public SponsorsQuery build() {
      return new SponsorsQuery();
    }
  }

  public static class Data implements Operation.Data {
    /**
     * The sponsors list is declared nullable, so a null list in the response leaves Data with a
     * null sponsors value.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forList("sponsors", "sponsors", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    /**
     * May be null; equals and hashCode handle the null case explicitly.
     */
    final List<Sponsor> sponsors;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Data(List<Sponsor> sponsors) {
      this.sponsors = sponsors;
    }

    public List<Sponsor> sponsors() {
      return this.sponsors;
    }

    @SuppressWarnings("unchecked")
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // Each element is cast to Sponsor and written through its own marshaller, so the list
          // must hold only non-null Sponsor objects.
          writer.writeList($responseFields[0], sponsors, new ResponseWriter.ListWriter() {
            @Override
            public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
              for (Object item : items) {
                listItemWriter.writeObject(((Sponsor) item).marshaller());
              }
            }
          });
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        // Built once; if the list contents change later, the cached text will not show the change.
        $toString = "Data{"
          + "sponsors=" + sponsors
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
        return ((this.sponsors == null) ? (that.sponsors == null) : this.sponsors.equals(that.sponsors));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Example: a null list gives h = 1000003 ^ 0 = 1000003. A non-null list mixes in
      // List.hashCode, which depends on each Sponsor's hashCode.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= (sponsors == null) ? 0 : sponsors.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<Data> {
      final Sponsor.Mapper sponsorFieldMapper = new Sponsor.Mapper();

      @Override
      public Data map(ResponseReader reader) {
        // readList calls this ListReader once per element; each call opens the element as an
        // object and maps it with the shared Sponsor.Mapper.
        final List<Sponsor> sponsors = reader.readList($responseFields[0], new ResponseReader.ListReader<Sponsor>() {
          @Override
          public Sponsor read(ResponseReader.ListItemReader listItemReader) {
            return listItemReader.readObject(new ResponseReader.ObjectReader<Sponsor>() {
              @Override
              public Sponsor read(ResponseReader reader) {
                return sponsorFieldMapper.map(reader);
              }
            });
          }
        });
        return new Data(sponsors);
      }
    }
  }

  public static class Sponsor {
    /**
     * The mapper and the marshaller both rely on this index order. Only __typename and id are
     * non-nullable; the five strings after them may be null.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forInt("id", "id", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("title", "title", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("title_ar", "title_ar", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("short_description", "short_description", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("short_description_ar", "short_description_ar", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("logo", "logo", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    final int id;

    final String title;

    final String title_ar;

    final String short_description;

    final String short_description_ar;

    final String logo;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * Only __typename is null-checked. id is primitive, and the other five strings may be null,
     * matching their nullable descriptors.
     */
    public Sponsor(String __typename, int id, String title,
        String title_ar, String short_description,
        String short_description_ar, String logo) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.id = id;
      this.title = title;
      this.title_ar = title_ar;
      this.short_description = short_description;
      this.short_description_ar = short_description_ar;
      this.logo = logo;
    }

    public String __typename() {
      return this.__typename;
    }

    public int id() {
      return this.id;
    }

    public String title() {
      return this.title;
    }

    public String title_ar() {
      return this.title_ar;
    }

    public String short_description() {
      return this.short_description;
    }

    public String short_description_ar() {
      return this.short_description_ar;
    }

    public String logo() {
      return this.logo;
    }

    @SuppressWarnings("unchecked")
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // Writes each field under its matching descriptor, in index order 0 to 6, the same order
          // the mapper reads.
          writer.writeString($responseFields[0], __typename);
          writer.writeInt($responseFields[1], id);
          writer.writeString($responseFields[2], title);
          writer.writeString($responseFields[3], title_ar);
          writer.writeString($responseFields[4], short_description);
          writer.writeString($responseFields[5], short_description_ar);
          writer.writeString($responseFields[6], logo);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Sponsor{"
          + "__typename=" + __typename + ", "
          + "id=" + id + ", "
          + "title=" + title + ", "
          + "title_ar=" + title_ar + ", "
          + "short_description=" + short_description + ", "
          + "short_description_ar=" + short_description_ar + ", "
          + "logo=" + logo
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Sponsor) {
        Sponsor that = (Sponsor) o;
        // __typename needs no null guard because the constructor rejects null; the nullable
        // strings use a null-safe comparison, so two nulls count as equal.
        return this.__typename.equals(that.__typename)
         && this.id == that.id
         && ((this.title == null) ? (that.title == null) : this.title.equals(that.title))
         && ((this.title_ar == null) ? (that.title_ar == null) : this.title_ar.equals(that.title_ar))
         && ((this.short_description == null) ? (that.short_description == null) : this.short_description.equals(that.short_description))
         && ((this.short_description_ar == null) ? (that.short_description_ar == null) : this.short_description_ar.equals(that.short_description_ar))
         && ((this.logo == null) ? (that.logo == null) : this.logo.equals(that.logo));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Seven rounds of multiplying by 1000003 and then XOR-ing, one round per field in
      // declaration order, with null strings contributing 0; int overflow wraps. Equal Sponsors
      // fold the same values in the same order, so they get the same hash.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= id;
        h *= 1000003;
        h ^= (title == null) ? 0 : title.hashCode();
        h *= 1000003;
        h ^= (title_ar == null) ? 0 : title_ar.hashCode();
        h *= 1000003;
        h ^= (short_description == null) ? 0 : short_description.hashCode();
        h *= 1000003;
        h ^= (short_description_ar == null) ? 0 : short_description_ar.hashCode();
        h *= 1000003;
        h ^= (logo == null) ? 0 : logo.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<Sponsor> {
      @Override
      public Sponsor map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        // id goes into a primitive int, so the response must supply it, as its non-nullable
        // descriptor requires.
        final int id = reader.readInt($responseFields[1]);
        final String title = reader.readString($responseFields[2]);
        final String title_ar = reader.readString($responseFields[3]);
        final String short_description = reader.readString($responseFields[4]);
        final String short_description_ar = reader.readString($responseFields[5]);
        final String logo = reader.readString($responseFields[6]);
        // Argument order must match the constructor's parameter order; swapping two of the
        // nullable strings would still compile and would silently mix up the fields.
        return new Sponsor(__typename, id, title, title_ar, short_description, short_description_ar, logo);
      }
    }
  }
}
