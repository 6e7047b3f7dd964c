/*
 * Maps an IP address string to its country name through a GeoLite2 country database, returning an
 * empty string when no country is found or any step throws. The Hive evaluate path builds its
 * reader from a classpath resource once and keeps it for later calls, while the static helper
 * opens a file in the working directory on each call and closes it afterwards.
 */
package test;

import com.maxmind.geoip2.DatabaseReader;
import com.maxmind.geoip2.model.CountryResponse;
import com.maxmind.geoip2.record.Country;

import java.io.File;
import java.net.InetAddress;

import org.apache.hadoop.hive.ql.exec.UDF;

public class Test extends UDF {
	private DatabaseReader countryReader;

	public String evaluate(String ip) {
		String res = "";
		try {
			// The reader is built on the first call only, so later rows skip reloading the
			// database.
			if(countryReader == null) {
				countryReader = new DatabaseReader.Builder(Test.class.getResourceAsStream("GeoLite2-Country.mmdb")).build();
			}
			InetAddress ipAddress = InetAddress.getByName(ip);
			CountryResponse contrRes = countryReader.country(ipAddress);

			Country country = contrRes.getCountry();

			if(country != null) {
				res = country.getName();
			}
		} 
		catch(Exception e) {
			e.printStackTrace();
		}
		return res;
	}
	
	public static String test(String ip) {
		String res = "";
		File countryDB = new File("./GeoLite2-Country.mmdb");
		try (DatabaseReader countryReader = new DatabaseReader.Builder(countryDB).build()) {
			InetAddress ipAddress = InetAddress.getByName(ip);
			CountryResponse contrRes = countryReader.country(ipAddress);

			Country country = contrRes.getCountry();

			if(country != null) {
				res = country.getName();
			}
		} 
		catch(Exception e) {
			e.printStackTrace();
		}
		return res;
	}
	
	public static void main(String[] args) {
		System.out.println(Test.test("128.101.101"));
	}

}
