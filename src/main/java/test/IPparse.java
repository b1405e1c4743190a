/*
 * Maps an IP address string to its country name from a local GeoLite2 database for Hive, or
 * returns an empty string if none is found.
 */
package test;

import com.maxmind.geoip2.DatabaseReader;
import com.maxmind.geoip2.model.CountryResponse;
import com.maxmind.geoip2.record.Country;

import java.io.File;
import java.net.InetAddress;

import org.apache.hadoop.hive.ql.exec.UDF;

public class IPparse extends UDF {

	public String evaluate(String ip) {
		// Local GeoLite2 databases under <user.dir>/db/
		String res = "";
		String relativePath = System.getProperty("user.dir") + "/db/";
		File countryDB = new File(relativePath + "GeoLite2-Country.mmdb");
		File cityDB = new File(relativePath + "GeoLite2-City.mmdb");
		// Both databases are opened on each call and closed by try-with-resources when it ends.
		try (DatabaseReader countryReader = new DatabaseReader.Builder(countryDB).build();
				DatabaseReader cityReader = new DatabaseReader.Builder(cityDB).build()) {

			// A hostname rather than an address literal triggers a DNS lookup here.
			InetAddress ipAddress = InetAddress.getByName(ip);
			CountryResponse countryResponse = countryReader.country(ipAddress);
			cityReader.city(ipAddress);

			Country country = countryResponse.getCountry();

			if (country != null) {
				res = country.getName();
			}

		} catch (Exception e) {
			// Errors, such as a missing database file, are only printed, so res stays empty.
			e.printStackTrace();
		}

		return res;

	}
}
